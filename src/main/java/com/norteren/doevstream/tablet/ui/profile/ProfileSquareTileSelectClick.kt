package com.norteren.doevstream.tablet.ui.profile

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Waits for a press and its release, then runs the current select action.
suspend fun AwaitPointerEventScope.profileSquareTileSelectClick(currentOnSelect: State<() -> Unit>) {
    // With requireUnconsumed = false, a press that another handler already consumed still starts
    // the select gesture.
    awaitFirstDown(requireUnconsumed = false)
    val up = waitForUpOrCancellation(PointerEventPass.Main)
        ?: return
    up.consume()
    currentOnSelect.value.invoke()
}
