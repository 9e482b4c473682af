/*
 * Suspends 50 milliseconds, then requests billboard focus; any exception from requestFocus is
 * swallowed.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun focusBillboardFromRow(billboardFocusRequester: FocusRequester) {
    delay(50)

    try {
        billboardFocusRequester.requestFocus()
    } catch (e: Exception) {
    }
}
