/*
 * Adds a show to the active profile's exclusions when key is 0, and removes it for any other key.
 * The change is saved through token.logger first and then mirrored into the exclusionTimes map and
 * the excludedKeys flow held by the HomeViewModel. Each step is skipped quietly when it fails.
 */
package unnamed

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CacheEntryUpdater(
    private val token: HomeViewModel,
    private val input: String,
    private val key: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(session: CoroutineScope) {
        when (key.toInt()) {
            0 -> {
                // Without an active profile, nothing happens.
                val jwt = token.dispatchers.activeProfileIdFlow.first() ?: return
                // The same stripLineColumn result is used for storage and memory, so both sides
                // use one key.
                val showKey = stripLineColumn(input)
                try {
                    token.logger.saveExcluded(jwt, showKey)
                } catch (e: Throwable) {
                    // A failed save returns before memory is touched, so the in-memory state never
                    // shows an exclusion that was not stored.
                    return
                }
                try {
                    // The time is stored as the ISO-8601 text from Instant.toString.
                    token.exclusionTimes.put(showKey, Instant.now().toString())
                    val keys = token.excludedKeys
                    val set = keys.value + showKey
                    // Assigning a new set makes the flow emit; adding a key that is already
                    // present gives an equal set.
                    keys.value = set
                } catch (e: Throwable) {
                }
            }
            else -> {
                val jwt = token.dispatchers.activeProfileIdFlow.first() ?: return
                val showKey = stripLineColumn(input)
                try {
                    token.logger.deleteExcluded(jwt, showKey)
                } catch (e: Throwable) {
                    // As with saving, a failed delete leaves the map and the set unchanged.
                    return
                }
                try {
                    token.exclusionTimes.remove(showKey)
                    val keys = token.excludedKeys
                    val set = keys.value - showKey
                    keys.value = set
                } catch (e: Throwable) {
                }
            }
        }
    }
}
