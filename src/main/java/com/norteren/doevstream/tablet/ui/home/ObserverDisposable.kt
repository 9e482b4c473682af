/*
 * Detaches a lifecycle observer from its owner when the disposable effect ends.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val homeActivity: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        // After this, the observer gets no further lifecycle callbacks.
        homeActivity.lifecycle.removeObserver(observer)
    }
}
