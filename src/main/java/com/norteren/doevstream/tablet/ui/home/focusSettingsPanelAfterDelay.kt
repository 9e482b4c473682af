/*
 * After 150 ms, requests focus on the settings panel entry at the remembered index.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableIntState

/**
 * An out-of-range index such as -1 falls back to element 0; an empty list throws there, and the
 * catch absorbs it.
 */
suspend fun focusSettingsPanelAfterDelay(
    settingsPanelFRs: List<FocusRequester>,
    lastSettingsIdx: MutableIntState
) { delay(150); try { (settingsPanelFRs.getOrNull(lastSettingsIdx.intValue) ?: settingsPanelFRs[0]).requestFocus() } catch (_: Exception) {} }
