package unnamed

import androidx.compose.runtime.compositionLocalOf
import kotlinx.coroutines.flow.MutableStateFlow

/** Composition locals of the live player. */
object PlayerLocals {
    /** True where a screen on top hides the Live TV player (its overlay closes). */
    @JvmField val hidePlayer = compositionLocalOf { false }
}

/** App-wide switches of the live UI. */
object GlobalFlags {
    /** Whether the Live TV player may go full screen by itself after a while without input; on by default. */
    @JvmField val state = MutableStateFlow(true)
}
