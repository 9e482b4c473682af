package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent

/** Notes the time of each key on the Live TV channel screen in [lastInteraction]; the key goes on. */
class InteractionRecorder(val lastInteraction: MutableState<Long>, val variant: Byte) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        lastInteraction.value = System.currentTimeMillis()
        return false
    }
}
