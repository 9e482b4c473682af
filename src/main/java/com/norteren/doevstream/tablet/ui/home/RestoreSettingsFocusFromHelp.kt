/*
 * After 150 ms, refocuses the stored settings panel. With three panels, an index of 4 or -1
 * focuses panel 0, and an empty list has no effect.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun restoreSettingsFocusFromHelp(settingsPanelFRs: List<FocusRequester>, lastSettingsIdx: MutableIntState) {
    delay(150)
    try { settingsPanelFRs.getOrElse(lastSettingsIdx.intValue) { settingsPanelFRs[0] }.requestFocus() } catch (e: Exception) {}
}
