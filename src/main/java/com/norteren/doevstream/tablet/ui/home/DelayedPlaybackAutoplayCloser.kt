/*
 * Requests focus on the playback autoplay requester after a 150 ms pause, ignoring any exception
 * the request throws.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.requestPlaybackAutoplayFocusAfterDelay(playbackAutoplayFR: FocusRequester) {
    // The delay sits outside the try, so cancellation still propagates.
    delay(150)
    try {
        playbackAutoplayFR.requestFocus()
    } catch (e: Exception) {
        // Ignored: the requester may not be attached yet.
    }
}
