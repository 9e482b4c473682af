/*
 * Sends the video surface a frame-rate hint whenever playback starts or stops, or the player view
 * changes, so the display can match the video's rate. The hint is cleared while paused. While
 * playing, the display mode in effect 1.5 seconds later is logged.
 */
package unnamed

import android.app.Activity
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay

@androidx.annotation.OptIn(UnstableApi::class)
@Composable
private fun FrameRateSync(
    isPlaying: State<Boolean>,
    frameRate: FloatState,
    playerView: State<PlayerView?>,
    activity: Activity?,
) {
    // Because frameRate is not a key, a change of rate alone does not rerun this block, and a
    // change of either key cancels any running block, including its delay.
    LaunchedEffect(isPlaying.value, playerView.value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return@LaunchedEffect
        if (frameRate.floatValue <= 0f) return@LaunchedEffect
        // Only a SurfaceView gives a surface here, so any other surface view exits.
        val surface = (playerView.value?.videoSurfaceView as? android.view.SurfaceView)
            ?.holder?.surface ?: return@LaunchedEffect
        if (!surface.isValid) return@LaunchedEffect

        // Playing at 23.976 gives a hint of 23.976, while paused gives 0, which removes the
        // surface's rate preference.
        val hint = if (isPlaying.value) frameRate.floatValue else 0f
        if (Build.VERSION.SDK_INT >= 31) {
            surface.setFrameRate(
                hint,
                android.view.Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE,
                android.view.Surface.CHANGE_FRAME_RATE_ALWAYS,
            )
        } else {
            @Suppress("DEPRECATION")
            surface.setFrameRate(
                hint,
                android.view.Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE,
            )
        }
        android.util.Log.d(
            "FrameRate",
            LogRedactor.redact(
                if (isPlaying.value) "SET hint=${frameRate.floatValue}fps" else "CLEARED hint",
            ),
        )

        if (!isPlaying.value) return@LaunchedEffect
        // The pause gives the display time to switch modes before the mode is read.
        delay(1500)
        @Suppress("DEPRECATION")
        val mode = activity?.windowManager?.defaultDisplay?.mode
        android.util.Log.d(
            "FrameRate",
            LogRedactor.redact("Display after: ${mode?.physicalWidth}x${mode?.physicalHeight}@${mode?.refreshRate}Hz"),
        )
    }
}
