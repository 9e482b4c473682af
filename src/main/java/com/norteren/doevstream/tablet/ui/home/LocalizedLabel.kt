package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.TitleLocalizer

/** A row, genre or category label in the app language (TitleLocalizer.localizeTitle). */
@Composable
fun localizedLabel(label: String): String = TitleLocalizer.localizeTitle(label, currentComposer)
