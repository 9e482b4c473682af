/*
 * Sets the shared HomeScreenFlags.active value to false when Compose disposes this effect.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.DisposableEffectResult
import unnamed.HomeScreenFlags

class ResetFlagDisposable : DisposableEffectResult {
    override fun dispose() {
        HomeScreenFlags.active.value = false
    }
}
