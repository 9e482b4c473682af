/*
 * Supplies a remembered player-result callback that ignores both arguments and the debug flag.
 */
package com.norteren.doevstream.tablet.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object FlavorReview {
    @Composable
    fun rememberPlayerResultHandler(debug: Boolean): (Int, Boolean) -> Unit {
        return remember { { _: Int, _: Boolean -> } }
    }
}
