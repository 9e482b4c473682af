/*
 * Starts IPTV background warm-up once the UI has drawn, and supplies the localized IPTV settings
 * title. The effect waits for one frame plus 1.5 seconds. It then launches an IptvWarmupTask on
 * EpgSnapshotLoader.appScope rather than on the effect's own scope, so leaving composition
 * afterwards does not cancel that work.
 */
package com.norteren.doevstream.tablet.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norteren.doevstream.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import unnamed.EpgSnapshotLoader
import unnamed.IptvWarmupTask

object FlavorIptv {

    @Composable
    fun WarmUpAfterFirstFrame() {
        val context = LocalContext.current
        // The Unit key makes this run once per entry into composition; if the composable leaves
        // before the delay ends, the effect is cancelled and no warm-up is launched.
        LaunchedEffect(Unit) {
            // Wait for the first frame, then a short pause, before starting background warm-up.
            withFrameMillis { }
            delay(1500L)
            // The task gets the application context, not the composable's context, so the task
            // keeps no reference to the screen's context.
            @Suppress("UNCHECKED_CAST")
            EpgSnapshotLoader.appScope.launch(block = IptvWarmupTask(null, context.applicationContext) as suspend CoroutineScope.() -> Unit)
        }
    }

    @Composable
    fun settingsLabel(): String = stringResource(R.string.iptv_settings_title)
}
