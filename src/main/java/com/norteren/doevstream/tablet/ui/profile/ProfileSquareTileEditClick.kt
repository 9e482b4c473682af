package com.norteren.doevstream.tablet.ui.profile

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Waits for a press and its release, then runs the current edit action.
suspend fun AwaitPointerEventScope.profileSquareTileEditClick(currentOnEdit: State<() -> Unit>) {
    awaitFirstDown(requireUnconsumed = false)
    // A null result means the gesture was cancelled, for example moved out of bounds or consumed
    // elsewhere, so no edit runs.
    val up = waitForUpOrCancellation(PointerEventPass.Main)
        ?: return
    up.consume()
    currentOnEdit.value.invoke()
}
