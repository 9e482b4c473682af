package com.norteren.doevstream.tablet.ui.profile

/**
 * Hub is the home view. The other three are full-screen subscreens, and the same values are used
 * as refocusSection.
 * Declaration order fixes ordinal and entries order. Reordering changes both.
 */
enum class EditSection { Hub, Name, Icon, Language }
