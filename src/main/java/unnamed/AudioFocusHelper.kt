package unnamed

import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.compose.runtime.MutableState

/** The audio focus of an inline player (ExoPlayerDisposable gives it back when the player goes). */
object AudioFocusHelper {
    /** Gives the focus held by [request] back, once: [focusState] says whether it is held. */
    @JvmStatic
    fun abandonFocus(focusState: MutableState<Boolean>, audioManager: AudioManager, request: AudioFocusRequest) {
        if (!focusState.value) return
        audioManager.abandonAudioFocusRequest(request)
        focusState.value = false
    }
}
