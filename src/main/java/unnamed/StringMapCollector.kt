/*
 * Forwards each Preferences emission as the value stored for key, the refresh-token entry when
 * mode is 0 and the username entry otherwise; a missing entry forwards null.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class StringMapCollector(
    private val mode: Byte,
    private val delegate: FlowCollector<Any?>,
    private val key: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode.toInt() == 0) {
            delegate.emit((value as Preferences).get(AppPreferences.refreshTokenKeyFor(key)))
        } else {
            delegate.emit((value as Preferences).get(AppPreferences.usernameKeyFor(key)))
        }
    }
}
