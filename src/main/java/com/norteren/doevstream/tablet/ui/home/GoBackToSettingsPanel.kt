package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** Waits briefly, then moves focus to the last used settings panel, or to the first one if that index is out of range. */
suspend fun goBackToSettingsPanel(settingsPanelFRs: List<FocusRequester>, lastSettingsIdx: State<Int>) {
    delay(150)
    try {
        val index = lastSettingsIdx.value
        if (index in settingsPanelFRs.indices) {
            settingsPanelFRs[index].requestFocus()

        } else {
            // Index 0 throws when the list is empty; that error, like an unattached requester, is
            // caught and ignored.
            settingsPanelFRs[0].requestFocus()
        }

    } catch (ignore: Exception) {
    }
}
