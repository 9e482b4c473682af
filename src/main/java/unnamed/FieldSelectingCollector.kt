/*
 * Turns a flow of preferences snapshots into a flow of one setting: each value is cast to
 * Preferences, read at the key that kind selects, and passed to the wrapped collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads one setting, chosen by [kind], from each preferences snapshot and forwards it downstream.
 */
class FieldSelectingCollector(
    private val upstream: FlowCollector<Any?>,
    private val settings: AppPreferences,
    private val kind: Byte
) : FlowCollector<Any?> {
    /**
     * Kind 0 can emit null; kinds 1 and 2 default to false; every other kind defaults to 0.
     */
    override suspend fun emit(value: Any?): Unit = when (kind.toInt()) {
        0 -> upstream.emit((value as Preferences)[settings.DEVICE_ID_KEY])
        1 -> upstream.emit((value as Preferences)[settings.TRAKT_TOKENS_MIGRATED_KEY] ?: false)
        2 -> upstream.emit((value as Preferences)[settings.LOCAL_DATA_MIGRATED_KEY] ?: false)
        else -> upstream.emit(
            (value as Preferences)[settings.SUBTITLE_BACKGROUND_COLOR_KEY] ?: 0
        )
    }
}
