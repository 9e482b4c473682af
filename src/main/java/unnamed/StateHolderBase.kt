package unnamed

import androidx.lifecycle.ViewModel
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage
import kotlinx.coroutines.flow.StateFlow

/**
 * View-model base that exposes the state of the [ActiveProfileLanguage] it is built on.
 */
class StateHolderBase(store: ActiveProfileLanguage) : ViewModel() {
    /**
     * The store's stream is exposed as is, not copied. It is read once, at construction.
     */
    val state: StateFlow<String> = store.currentAppLanguage
}
