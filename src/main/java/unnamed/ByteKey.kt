package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The initial value of a saved state of the Live TV screen (rememberSaveable's init): variant 16 is the selected channel id, none at first. */
class ByteKey(val variant: Byte) : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
