package com.norteren.doevstream.tablet.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the add-on install link the activity received (stremio://… as an https URL) until the TV
 * navigation takes it up; one instance for the app, so a link that arrives before the navigation
 * exists waits here. A newer link replaces an unhandled one.
 */
class TvDeepLinkCoordinator {
    private val _pendingAddonUrl = MutableStateFlow<String?>(null)
    val pendingAddonUrl: StateFlow<String?> = _pendingAddonUrl.asStateFlow()

    fun setPendingAddonUrl(url: String) {
        _pendingAddonUrl.value = url
    }

    fun consumeAddonUrl() {
        _pendingAddonUrl.value = null
    }
}
