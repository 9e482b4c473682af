package com.norteren.doevstream.tablet.ui.components

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

/** Focuses the first key of the grid after a short delay. */
internal class TvPinFocusDelayAction(
    private val frs: List<List<FocusRequester>>,
) {
    suspend fun run() {
        delay(100)
        // Any failure is ignored, including an empty grid, since the index lookup is inside the
        // try.
        try { frs[0][0].requestFocus() } catch (_: Exception) {}
    }
}
