package com.norteren.doevstream.tablet.util

import android.content.Intent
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

    /** Takes the add-on install link (stremio://…) from an intent the phone activity received. */
    fun handle(intent: Intent?) {
        val data = intent?.data ?: return
        if (data.scheme != "stremio") return
        setPendingAddonUrl("https://" + data.toString().removePrefix("stremio://"))
    }
}
