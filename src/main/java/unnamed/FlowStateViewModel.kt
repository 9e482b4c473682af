package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class FlowStateViewModel(
    scheduleProvider: WatchProfileRepository,
    constraint: AppPreferences,
) : ViewModel() {

    /**
     * Whether the Live TV tab shows: true only when the active profile is not a kids profile and
     * the tab is switched on (on until the setting is written); starts false and collects for the
     * view model's lifetime.
     */
    val state: StateFlow<Boolean> = combine(
        constraint.activeProfileIdFlow,
        constraint.showLiveTvTabFlow,
        scheduleProvider.profiles,
    ) { activeId, show, profiles ->
        val isKids = profiles.find { it.id == activeId }?.isKids ?: false
        !isKids && (show ?: true)
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false,
        )
}
