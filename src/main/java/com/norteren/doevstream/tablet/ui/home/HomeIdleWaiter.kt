/*
 * Suspends until the calling coroutine is cancelled, then throws CancellationException.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.holdUntilCancelled() {
    awaitCancellation()
}
