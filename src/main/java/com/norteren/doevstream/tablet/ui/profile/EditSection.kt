package com.norteren.doevstream.tablet.ui.profile

/**
 * Declaration order fixes ordinal and entries order. Reordering changes both.
 */
enum class EditSection { Hub, Name, Icon, Language }
