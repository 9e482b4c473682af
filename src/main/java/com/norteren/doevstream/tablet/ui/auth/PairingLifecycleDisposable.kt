package com.norteren.doevstream.tablet.ui.auth

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Effect result that detaches [observer] from [lifecycleOwner]'s lifecycle and
 * marks the pairing screen as hidden when the effect is disposed.
 */
class PairingLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val pairingVm: TvPairingViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        // Detach first so no further lifecycle events reach the observer once the effect is gone.
        lifecycleOwner.lifecycle.removeObserver(observer)
        // Marks the screen hidden, so the poll loop waits instead of claiming.
        pairingVm.setScreenVisible(false)
    }
}
