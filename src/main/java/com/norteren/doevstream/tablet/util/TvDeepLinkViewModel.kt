package com.norteren.doevstream.tablet.util

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** Gives TvNavHost the pending add-on install link (see TvDeepLinkCoordinator). */
class TvDeepLinkViewModel(private val coordinator: TvDeepLinkCoordinator) : ViewModel() {
    val pendingAddonUrl: StateFlow<String?> = coordinator.pendingAddonUrl

    fun consumeAddonUrl() {
        coordinator.consumeAddonUrl()
    }
}
