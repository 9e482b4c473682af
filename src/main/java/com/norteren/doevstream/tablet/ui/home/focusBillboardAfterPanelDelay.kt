/*
 * Waits 50 ms before requesting focus on the billboard requester, ignoring any exception the
 * request throws.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

suspend fun focusBillboardAfterPanelDelay(billboardFocusRequester: FocusRequester) {
    delay(50); try { billboardFocusRequester.requestFocus() } catch (_: Exception) {}
}
