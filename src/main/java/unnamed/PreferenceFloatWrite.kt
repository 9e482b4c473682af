/*
 * Writes a float preference: invoking it switches to the preferences' dispatcher and runs
 * PreferenceFloatUpdate there with the value given at construction.
 */
package unnamed

import kotlinx.coroutines.withContext

class PreferenceFloatWrite private constructor(
    private val kind: Byte,
    private val source: Any,
    private val value: Float, // used by kind 1
) : suspend (Any?) -> Any? {

    constructor(holder: MutableStateHolder, value: Float) : this(1, holder, value)

    override suspend fun invoke(arg: Any?): Any? {
        when (kind.toInt()) {
            else -> {
                val prefs = (source as MutableStateHolder).preferences
                // withContext returns only once the update has finished on that dispatcher.
                withContext(prefs.dispatcher, PreferenceFloatUpdate(prefs, value))
                return Unit
            }
        }
    }
}
