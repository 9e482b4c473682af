package com.norteren.doevstream.tablet.ui.profile

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Waits for a press and its release, then runs the current click action.
suspend fun AwaitPointerEventScope.addProfileSquareTileClick(currentOnClick: State<() -> Unit>) {
    awaitFirstDown(requireUnconsumed = false)
    val up = waitForUpOrCancellation(PointerEventPass.Main)
        ?: return
    up.consume()
    // Reading the State at release runs the newest action, even if recomposition replaced it
    // mid-gesture.
    currentOnClick.value.invoke()
}
