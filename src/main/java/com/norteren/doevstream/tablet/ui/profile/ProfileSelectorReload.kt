package com.norteren.doevstream.tablet.ui.profile

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Waits for a press and its release, then reloads the profile list.
suspend fun AwaitPointerEventScope.profileSelectorReload(viewModel: ProfileSelectorViewModel) {
    awaitFirstDown(requireUnconsumed = false)
    val up = waitForUpOrCancellation(PointerEventPass.Main)
        ?: return
    // Consuming the release stops outer gesture handlers from also acting on the same tap.
    up.consume()
    viewModel.loadProfiles()
}
