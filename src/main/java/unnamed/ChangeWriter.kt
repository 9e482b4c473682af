package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A read-through cache of loaded values by key. A value is kept for [ttlSeconds] or until it is
 * invalidated; loads run one at a time, so a caller that waited on another's load gets its value
 * without loading again. A load that returns null or the given default (the same instance) hands
 * back the default without keeping it, so the next call loads again.
 */
class ChangeWriter(private val ttlSeconds: Int = 300) {
    private val mutex = Mutex()
    private val entries = HashMap<String, Pair<Long, Any?>>()

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> load(key: String, default: T, loader: suspend () -> T?): T = mutex.withLock {
        val now = System.currentTimeMillis()
        val cached = synchronized(entries) { entries[key] }
        if (cached != null && now - cached.first < ttlSeconds * 1000L) {
            return@withLock cached.second as T
        }
        val value = loader() ?: default
        synchronized(entries) { if (value !== default) entries[key] = now to value else entries.remove(key) }
        value
    }

    fun invalidate(key: String) {
        synchronized(entries) { entries.remove(key) }
    }

    fun invalidateAll() {
        synchronized(entries) { entries.clear() }
    }
}
