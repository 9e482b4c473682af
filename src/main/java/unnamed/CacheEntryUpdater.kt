package unnamed

import java.time.Instant
import kotlinx.coroutines.CoroutineScope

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
                val jwt = ComposableLambdas.firstValue(token.authState.accessToken) as String? ?: return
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
                    val set = SetUtils.plus(keys.value as Set<String>, showKey)
                    keys.updateState(null, set)
                } catch (e: Throwable) {
                }
            }
            else -> {
                val jwt = ComposableLambdas.firstValue(token.authState.accessToken) as String? ?: return
                val showKey = StringUtils.toKey(input)
                try {
                    token.exclusions.remove(jwt, showKey)
                } catch (e: Throwable) {
                    return
                }
                try {
                    token.excludedAt.remove(showKey)
                    val keys = token.excludedKeys
                    val set = SetUtils.minus(keys.value as Set<String>, showKey)
                    keys.updateState(null, set)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
