/*
 * After 150 milliseconds, restores focus to the settings entry remembered in lastSettingsIdx.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun focusSettingsPanel(
    settingsPanelFRs: List<FocusRequester>,
    lastSettingsIdx: MutableIntState,
) {
    delay(150)

    try {
        val idx = lastSettingsIdx.intValue
        // An out-of-range index such as -1 or 5 with five requesters falls back to the first
        // entry; an empty list makes [0] throw, which the catch absorbs.
        if (idx in settingsPanelFRs.indices) {
            settingsPanelFRs[idx].requestFocus()
        } else {
            settingsPanelFRs[0].requestFocus()
        }
    } catch (e: Exception) {
    }
}
