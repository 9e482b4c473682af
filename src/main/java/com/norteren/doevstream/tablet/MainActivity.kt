/*
 * Hosts the tablet app's Compose UI. On creation it applies a saved language tag from preferences,
 * routes any stremio deep link to the coordinator, hides the system bars and sets content wrapped
 * in ServiceChecker with the picture-in-picture host. Intents that arrive while the activity is
 * running go through the same link handling, and leaving the app asks the shared PiP controller to
 * enter picture-in-picture.
 */
package com.norteren.doevstream.tablet

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.norteren.doevstream.tablet.util.TvDeepLinkCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AppPreferences
import unnamed.PipController
import unnamed.PipHost
import unnamed.ServiceChecker

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Lazy, so the controller is built once on first use, after the activity exists, and
     * setContent and onUserLeaveHint share that one instance.
     */
    private val pipHost: PipHost by lazy {
        PipHost(PipController(this))
    }
    @Inject lateinit var deepLinkCoordinator: TvDeepLinkCoordinator

    private fun handleIntent(intent: Intent?) {
        val data = intent?.data ?: return
        if (data.scheme != "stremio") return
        deepLinkCoordinator.setPendingAddonUrl("https://" + data.toString().removePrefix("stremio://"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Blocks the main thread until the flow emits, so the locale is set before any content is
        // composed; a blank value keeps the system locale.
        val savedLang = runBlocking { prefs.subtitleFlow.first() }
        if (!savedLang.isBlank()) {
            val locales = LocaleListCompat.forLanguageTags(savedLang)
            AppCompatDelegate.setApplicationLocales(locales)
        }

        handleIntent(intent)
        // Lets content draw behind the system bars, which are then hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val decorView = window.decorView
        val insetsController = WindowInsetsControllerCompat(window, decorView)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        setContent { ServiceChecker(this, pipHost) { mainContent() } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest link.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        pipHost.controller.enterPipOnLeave()
    }
}
