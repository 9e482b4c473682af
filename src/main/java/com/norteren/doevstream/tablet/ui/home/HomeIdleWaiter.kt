package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.awaitCancellation
import unnamed.lx6

/**
 * Never returns normally; it ends only by throwing CancellationException when cancelled.
 */
private suspend fun lx6.holdUntilCancelled() {
    awaitCancellation()
}
