package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.norteren.doevstream.R

/**
 * The offline mode around the downloads screens: keeps [OfflineModeManager] informed of the
 * activity's lifecycle, the session and the screen in front, and draws the offline root and the
 * back-online banner from its mode and reason. `tablet` picks the larger tablet sizes.
 */
object DownloadsScreenUpdate {

    /** The phone episode page's first card (EpisodeStreamsSection): play the first stream. */
    @JvmField
    val firstStreamContent: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.common_play), Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
    }

    /** Keeps the offline mode running for the activity; [signedIn] allows offline switches. */
    @Composable
    fun Host(signedIn: Boolean) {
        update(signedIn, hiltViewModel<DownloadsContext>())
    }

    /**
     * Host's body: offline mode is enabled while the activity
     * is resumed and a user is signed in; coming back to the front re-reads the connection.
     */
    @JvmStatic
    @Composable
    fun update(signedIn: Boolean, downloadsContext: DownloadsContext) {
        val manager = downloadsContext.offlineManager
        val lifecycleOwner = LocalLifecycleOwner.current
        val currentSignedIn by rememberUpdatedState(signedIn)
        DisposableEffect(lifecycleOwner, downloadsContext) {
            val resume = {
                // The switch is requested only on the change from inactive to active.
                if (!manager.offlineEnabled) {
                    manager.pendingSwitch = true
                }
                manager.offlineEnabled = currentSignedIn
                manager.onConnectivityChanged()
            }
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> resume()
                    Lifecycle.Event.ON_PAUSE -> manager.offlineEnabled = false
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // If the lifecycle is already at least RESUMED, the resume work runs now instead of
            // waiting for the next event.
            if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                resume()
            }
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // A sign-in or sign-out while in front changes whether offline switches are allowed.
        LaunchedEffect(signedIn) {
            if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED && manager.offlineEnabled != signedIn) {
                manager.offlineEnabled = signedIn
                manager.onConnectivityChanged()
            }
        }
    }

    /** True while the app is in offline mode for a signed-in user. */
    @Composable
    fun offlineActive(signedIn: Boolean): Boolean {
        val downloadsContext = hiltViewModel<DownloadsContext>()
        val mode by downloadsContext.offlineManager.modeView.collectAsState()
        return signedIn && mode == ConnectionMode.OFFLINE
    }

    /** Reports the screen in front ([source]); leaving the screen where the connection was lost lets offline mode take over. */
    @Composable
    fun ReportScreen(source: String?) {
        val downloadsContext = hiltViewModel<DownloadsContext>()
        LaunchedEffect(source) {
            val manager = downloadsContext.offlineManager
            // Nothing happens when the source matches the saved one.
            if (source != manager.savedSource) {
                manager.savedSource = source
                val pending = manager.pendingSource
                // A switch is flagged only when a pending source exists and differs from the new
                // one.
                if (pending != null && source != pending) {
                    manager.pendingSwitch = true
                }
                manager.onConnectivityChanged()
            }
        }
    }

    /**
     * Once the connection is back (reason BACK_ONLINE), calls [goOffline] a single time, as soon
     * as [allowed] is true: it takes the user to the downloads they used offline.
     */
    @Composable
    fun OpenDownloadsWhenBackOnline(allowed: Boolean, goOffline: () -> Unit) {
        val downloadsContext = hiltViewModel<DownloadsContext>()
        val reason by downloadsContext.offlineManager.reasonView.collectAsState()
        val currentGoOffline by rememberUpdatedState(goOffline)
        val opened = remember { mutableStateOf(false) }
        LaunchedEffect(allowed, reason) {
            if (allowed && reason == OfflineReason.BACK_ONLINE && !opened.value) {
                opened.value = true
                currentGoOffline()
            }
        }
    }

    /** The offline start: the downloads screen with no way back, under an offline header showing [icon]. */
    @Composable
    fun OfflineRoot(tablet: Boolean, modifier: Modifier = Modifier, icon: @Composable () -> Unit) {
        val padding = if (tablet) PaddingValues(top = 32.dp, bottom = 32.dp) else PaddingValues(top = 16.dp, bottom = 16.dp)
        val topBar: @Composable ColumnScope.() -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = if (tablet) 48.dp else 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                icon()
                Text(
                    text = stringResource(R.string.offline_root_title),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = if (tablet) 18.sp else 14.sp,
                )
            }
        }
        // 0x30: onBack and the view model left to their defaults (no way back; the store owner's view model).
        // The Java screen takes the compiled form of the top bar, a Function3 of scope, composer and flags
        // (cast in Java: Kotlin's arity check refuses a composable lambda).
        val compiledTopBar = ComposableCasts.function3(topBar)
        DownloadsUi.DownloadsScreen(tablet, padding, modifier, compiledTopBar, null, null, currentComposer, 0, 0x30)
    }

    /** Draws [content] with the back-online banner over it. */
    @Composable
    fun Frame(tablet: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        val downloadsContext = hiltViewModel<DownloadsContext>()
        val reason = downloadsContext.offlineManager.reasonView.collectAsState()
        Box(modifier = modifier.fillMaxSize()) {
            content()
            BackOnlineBanner(reason, tablet).invoke(currentComposer, 0)
        }
    }

    /** A screen's empty state (the categories grid with no titles): [message] in the middle, under [icon] when given. */
    @JvmStatic
    @Composable
    fun EmptyState(message: String, modifier: Modifier? = Modifier, icon: ImageVector? = null) {
        Column((modifier ?: Modifier).fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            if (icon != null) Icon(icon, null, tint = Color.White.copy(alpha = 0.7f))
            Text(message, Modifier.padding(16.dp), color = Color.White.copy(alpha = 0.7f), fontSize = 16.sp)
        }
    }

    /** The "back online" banner at the top of the screen, shown while [visible]. */
    @JvmStatic
    @Composable
    fun connectionBanner(visible: Boolean, tablet: Boolean, modifier: Modifier?) {
        Box(modifier = (modifier ?: Modifier).fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically { -it } + fadeIn(),
                exit = slideOutVertically { -it } + fadeOut(),
            ) {
                Text(
                    text = stringResource(R.string.offline_back_online),
                    color = Color.White,
                    fontSize = if (tablet) 16.sp else 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .padding(top = if (tablet) 24.dp else 12.dp)
                        .background(Color(0xFF2E7D32), RoundedCornerShape(50))
                        .padding(horizontal = if (tablet) 24.dp else 16.dp, vertical = if (tablet) 10.dp else 6.dp),
                )
            }
        }
    }
}
