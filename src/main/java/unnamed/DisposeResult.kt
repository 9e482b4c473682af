package unnamed

import androidx.compose.runtime.DisposableEffectResult

/** The end of an effect that set nothing up (variant 3: no playback handed to the background service). */
class DisposeResult(val variant: Byte) : DisposableEffectResult {
    override fun dispose() {}
}
