package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import unnamed.PhoneTrailerViewModel

/** Waits for a tap and dismisses the trailer when the release was not consumed by anything else. */
internal suspend fun AwaitPointerEventScope.dismissModifierTrailer(phoneTrailerVm: PhoneTrailerViewModel) {
    // Downs already consumed by children still count; only the release decides whether to dismiss.
    awaitFirstDown(requireUnconsumed = false)
    // Null means the gesture was cancelled, so nothing is dismissed.
    val up = waitForUpOrCancellation(PointerEventPass.Main) ?: return
    if (!up.isConsumed) {
        phoneTrailerVm.reset()
    }
}
