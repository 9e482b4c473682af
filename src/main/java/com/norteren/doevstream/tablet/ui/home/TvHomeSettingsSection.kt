package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.Composable
import com.norteren.doevstream.tablet.downloads.FlavorDownloads

// Moved here from ComposableSingletonsTvHomeScreen.kt, so the other singletons build without the
// downloads flavour.

@Composable
fun showSettingsSection() {
    // Content comes from FlavorDownloads, so this section shows whatever that object renders.
    FlavorDownloads.SettingsSection()
}
