package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Falls back to the first panel when the stored index is outside the list.
internal suspend fun restoreSettingsFocus(settingsPanelFRs: List<FocusRequester>, lastSettingsIdx: MutableIntState) {
    // The delay lets the panels attach before focus is requested.
    delay(150)
    // An empty list makes settingsPanelFRs[0] throw. The catch leaves focus unchanged.
    try { settingsPanelFRs.getOrElse(lastSettingsIdx.intValue) { settingsPanelFRs[0] }.requestFocus() } catch (e: Exception) {}
}
