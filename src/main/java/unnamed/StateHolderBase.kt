package unnamed

import androidx.lifecycle.ViewModel

/**
 * View-model base that exposes the state of the [StateStore] it is built on.
 */
class StateHolderBase<S : Any>(store: StateStore<S>) : ViewModel() {
    /**
     * The store's stream is exposed as is, not copied. It is read once, at construction.
     */
    val state: StateStream<S> = store.state
}
