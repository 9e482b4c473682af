package com.norteren.doevstream.tablet.ui.components

import kotlinx.coroutines.delay
import unnamed.FocusTarget

/** Focuses the first key of the grid after a short delay. */
internal class TvPinFocusDelayAction(
    private val frs: List<List<FocusTarget>>,
) {
    suspend fun run() {
        delay(100)
        // Any failure is ignored, including an empty grid, since the index lookup is inside the
        // try.
        try { FocusTarget.requestFocus(frs[0][0]) } catch (_: Exception) {}
    }
}
