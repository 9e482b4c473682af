package com.norteren.doevstream.tablet.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norteren.doevstream.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Context
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import unnamed.EpgSnapshotLoader
import unnamed.LogRedactor
import unnamed.WarmupEntryPoint

object FlavorIptv {

    @Composable
    fun WarmUpAfterFirstFrame() {
        val context = LocalContext.current
        // The Unit key runs this once per entry into composition. It runs again only if the
        // composable leaves and re-enters.
        LaunchedEffect(Unit) {
            // Wait for the first frame, then a short pause, before starting background warm-up.
            withFrameMillis { }
            delay(1500L)
            // Launching in the app scope lets the warm-up outlive this screen. The application
            // context avoids holding the activity.
            val appContext = context.applicationContext
            EpgSnapshotLoader.appScope.launch { warmUp(appContext) }
        }
    }

    /**
     * The warm-up itself: starts the EPG snapshot loader's background load. Any Throwable from
     * obtaining the loader or from detectLowMemory is only logged by class name.
     */
    private fun warmUp(context: Context) {
        runCatching {
            EntryPointAccessors.fromApplication(context, WarmupEntryPoint::class.java).epgSnapshotLoaderProvider.get().detectLowMemory(context)
        }.exceptionOrNull()?.let { error ->
            Log.w("IptvWarmup", LogRedactor.redact("warm-up not started: " + error.javaClass.simpleName))
        }
    }

    @Composable
    fun settingsLabel(): String = stringResource(R.string.iptv_settings_title)
}
