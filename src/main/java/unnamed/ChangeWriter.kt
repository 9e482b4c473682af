package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A read-through cache of loaded values by key, dropped by the writes that change them. */
class ChangeWriter {
    private val entries = ConcurrentHashMap<String, Any>()

    /** The cached value of [key], else what [loader] gives (kept), or [default] when it gives null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> load(key: String, default: T, loader: suspend () -> T?): T {
        (entries[key] as T?)?.let { return it }
        val value = loader() ?: return default
        entries[key] = value
        return value
    }

    fun invalidate(key: String) {
        entries.remove(key)
    }

    fun invalidateAll() {
        entries.clear()
    }
}
