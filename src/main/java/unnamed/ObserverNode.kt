package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** The disposal of the Live TV screen's lifecycle effect (NodeFactory): it takes the observer off the lifecycle. */
class ObserverNode(val lifecycle: Lifecycle, val observer: LifecycleObserver, val vm: IptvChannelViewModel, val variant: Byte) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
