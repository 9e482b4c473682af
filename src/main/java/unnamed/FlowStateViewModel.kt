package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class FlowStateViewModel(
    scheduleProvider: ScheduleProvider,
    constraint: BinaryConstraint,
) : ViewModel() {

    /**
     * True only when the constraint is inactive, ready and the schedule is enabled; starts false
     * and collects for the view model's lifetime.
     */
    val state: StateFlow<Boolean> = combine(
        constraint.isActive,
        constraint.isReady,
        scheduleProvider.isEnabled.asStateFlow(),
    ) { a, b, c -> !a && b && c }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false,
        )
}
