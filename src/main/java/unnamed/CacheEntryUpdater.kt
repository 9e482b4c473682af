package unnamed

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CacheEntryUpdater(
    private val token: HomeViewModel,
    private val input: String,
    private val key: Byte,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Key 0 adds the input to the exclusions, and any other key removes it.
     */
    override suspend fun invoke(session: CoroutineScope) {
        when (key.toInt()) {
            0 -> {
                // Without an access token, nothing happens.
                val jwt = token.authState.accessToken.first() as String? ?: return
                val showKey = StringUtils.toKey(input)
                try {
                    token.exclusions.add(jwt, showKey)
                } catch (e: Throwable) {
                    return
                }
                try {
                    // Failures here are swallowed after the exclusions call succeeded, so the
                    // local set can lag behind it.
                    token.excludedAt.put(showKey, Instant.now().toString())
                    val keys = token.excludedKeys
                    val set = (keys.value as Set<String>) + showKey
                    keys.value = set
                } catch (e: Throwable) {
                }
            }
            else -> {
                val jwt = token.authState.accessToken.first() as String? ?: return
                val showKey = StringUtils.toKey(input)
                try {
                    token.exclusions.remove(jwt, showKey)
                } catch (e: Throwable) {
                    return
                }
                try {
                    token.excludedAt.remove(showKey)
                    val keys = token.excludedKeys
                    val set = (keys.value as Set<String>) - showKey
                    keys.value = set
                } catch (e: Throwable) {
                }
            }
        }
    }
}
