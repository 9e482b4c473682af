package com.norteren.doevstream.tablet.ui.home

/** A title's name and overview in the profile's language, shown instead of the catalog's. */
data class ContentTranslation(
    val title: String?,
    val description: String?,
)
