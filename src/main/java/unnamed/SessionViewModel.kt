package unnamed

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class SessionViewModel(val navigator: DownloadRepository, val arguments: DownloadSettings) : ViewModel() {
    val stateA: MutableStateFlow<Any?> = arguments.stateA
    val stateB: MutableStateFlow<Any?> = arguments.stateB
    val stateC: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * stateD is the same flow as stateC, so both start as null and change together.
     */
    val stateD: MutableStateFlow<Any?> = stateC
}
