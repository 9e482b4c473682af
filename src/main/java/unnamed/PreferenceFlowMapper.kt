/*
 * Maps each Preferences snapshot from a flow to one value stored under the given key. Kind 0 emits
 * the username, or null if it is absent. Any other kind emits the token expiry in millis.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlowMapper(
    private val downstream: FlowCollector<Any?>,
    owner: AppPreferences,
    private val key: String,
    private val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val prefs = value as Preferences
                val stored = prefs[AppPreferences.usernameKeyFor(key)]
                downstream.emit(stored)
            }
            else -> {
                val prefs = value as Preferences
                val stored = prefs[AppPreferences.tokenExpiryKeyFor(key)] as Long?
                val millis = stored ?: 0L
                downstream.emit(millis)
            }
        }
    }
}
