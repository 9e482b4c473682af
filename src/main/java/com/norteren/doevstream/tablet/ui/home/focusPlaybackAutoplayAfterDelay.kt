/*
 * After a 150 ms pause, requests focus on the playback autoplay requester and ignores any
 * exception raised.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

suspend fun focusPlaybackAutoplayAfterDelay(playbackAutoplayRequester: FocusRequester) {
    delay(150); try { playbackAutoplayRequester.requestFocus() } catch (_: Exception) {}
}
