/*
 * After 100 ms, focuses help item idx, and an out-of-range idx has no effect.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun refocusHelp(helpFRs: List<FocusRequester>, idx: Int) {
    delay(100)
    try { helpFRs[idx].requestFocus() } catch (e: Exception) {}
}
