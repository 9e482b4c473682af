/*
 * Pauses 150 ms, then requests focus on the autoplay requester it is passed, swallowing any
 * exception.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

suspend fun focusPlaybackAutoplayFromColorAfterDelay(playbackAutoplayRequester: FocusRequester) {
    delay(150); try { playbackAutoplayRequester.requestFocus() } catch (_: Exception) {}
}
