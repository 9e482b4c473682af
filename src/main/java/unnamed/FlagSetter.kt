package unnamed

import androidx.compose.runtime.MutableState

/**
 * Sets a flag of the Live TV channel screen. Variants 0 and 1 take a column's focus-within value
 * (country and group column). Variant 2 is the programme column's key listener: a key there means
 * the focus is in that column, so back leaves it; the key itself is not consumed.
 */
class FlagSetter(val state: MutableState<Boolean>, val variant: Byte) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (variant.toInt()) {
        2 -> {
            state.value = true
            false
        }
        else -> state.value = arg as Boolean
    }
}
