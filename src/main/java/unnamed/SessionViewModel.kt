/*
 * Exposes the download settings' mobile-data and delete-after-watching flows as they are, plus one
 * flow starting at null that stateC and stateD both refer to.
 */
package unnamed

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class SessionViewModel(@JvmField val repository: DownloadRepository, @JvmField val settings: DownloadSettings) : ViewModel() {
    val stateA: MutableStateFlow<Boolean> = settings.mobileDataState
    val stateB: MutableStateFlow<Boolean> = settings.deleteAfterWatchingState
    val stateC: MutableStateFlow<Any?> = MutableStateFlow(null)
    val stateD: MutableStateFlow<Any?> = stateC
}
