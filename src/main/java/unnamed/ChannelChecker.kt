/*
 * Decides, for a list of live channels from one addon, which have a direct stream and which offer
 * only an external link, caching each answer for a day. checkAll loads the persisted results into
 * the in-memory map once, then runs checkChannel for every channel concurrently. checkChannel
 * returns a fresh cached entry, or fetches streams under a shared eight-permit limit and stores
 * the outcome. When any fetch happened, the preferences are rewritten from the map. Channels whose
 * entry carries an external url are returned as skipped, with that url in urlMap; all others are
 * returned as working.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.ui.model.ContentItem
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull

class ChannelChecker(
    private val addonService: StremioAddonService,
    context: Context
) {
    /**
     * Each stored value has the form timestamp|flag|url and is keyed by the same hashed key as
     * resultCache.
     */
    private val prefs = context.getSharedPreferences("live_channel_checks", Context.MODE_PRIVATE)
    private val resultCache = ConcurrentHashMap<String, CacheEntry>()
    @Volatile
    private var prefsLoaded = false
    // At most 8 stream lookups run at the same time.
    private val limiter = Semaphore(8)

    // Hex form of the first 12 bytes of the SHA-256 of addon, type and channel id.
    private fun cacheKey(addonId: String, type: String, id: String): String {
        val raw = "$addonId|$type|$id"
        val bytes = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
        return bytes.take(12).joinToString("") { "%02x".format(it) }
    }

    suspend fun checkAll(addonId: String, type: String, channels: ArrayList<ContentItem>): ChannelResult {
        // Double-checked load under the instance lock, so concurrent first calls read the
        // preferences only once; @Volatile makes the flag visible across threads.
        if (!prefsLoaded) {
            synchronized(this) {
                if (!prefsLoaded) {
                    val now = System.currentTimeMillis()
                    prefs.all.forEach { (key, value) ->
                        val parsed = (value as? String)?.split("|", limit = 3) ?: return@forEach
                        val ts = parsed.getOrNull(0)?.toLongOrNull() ?: return@forEach
                        // Splitting with limit 3 keeps any "|" inside the url in the last part;
                        // expired or short values are skipped.
                        if (now - ts < CACHE_TTL && parsed.size >= 3) {
                            // An empty url part turns back into null, and flag "1" restores
                            // hasDirectUrl.
                            resultCache[key] = CacheEntry(ts, parsed[2].takeIf { it.isNotEmpty() }, parsed[1] == "1")
                        }
                    }
                    prefsLoaded = true
                }
            }
        }
        // Incremented only on cache misses, so it shows whether the preferences need rewriting.
        val fetchCount = AtomicInteger(0)
        val fetched =
            coroutineScope {
                channels.map { channel ->
                    async {
                        channel to
                            checkChannel(
                                addonId = addonId,
                                type = type,
                                channelId = channel.id,
                                fetchCount = fetchCount
                            )
                    }
                }.awaitAll()
            }
        // Channels without a direct stream but with an external link are premium-only.
        val premiumOnly = fetched.filter { it.second.url != null }
        if (fetchCount.get() > 0) {
            val nowAfter = System.currentTimeMillis()
            // The store is cleared and refilled from resultCache, so expired entries are dropped
            // from disk as well.
            prefs.edit().clear().apply {
                resultCache.forEach { (key, entry) ->
                    if (nowAfter - entry.timestamp < CACHE_TTL) {
                        val urlStr = entry.url ?: ""
                        putString(key, "${entry.timestamp}|${if (entry.hasDirectUrl) "1" else "0"}|$urlStr")
                    }
                }
                apply()
            }
        }
        val premiumCount = premiumOnly.size
        val checkedFreshCount = fetchCount.get()
        // Every channel that was not fetched counts as cached: with 10 channels and 3 fetches this
        // gives 7.
        val fromCacheCount = channels.size - checkedFreshCount
        val playable = fetched.filter { it.second.url == null }
        Log.d(
            "LiveTv",
            LogRedactor.redact(
                "Checks: $checkedFreshCount fetched, $fromCacheCount from cache; " +
                    "$premiumCount/${channels.size} premium-only ($addonId)"
            )
        )
        // The !! cannot fail because premiumOnly holds only entries with a non-null url.
        val urlMap = premiumOnly.associate { it.first.id to it.second.url!! }
        return ChannelResult(
            workingChannels = playable.map { it.first },
            skippedChannels = premiumOnly.map { it.first },
            urlMap = urlMap
        )
    }

    suspend fun checkChannel(
        addonId: String,
        type: String,
        channelId: String,
        fetchCount: AtomicInteger
    ): CacheEntry {
        val key = cacheKey(addonId, type, channelId)
        val now = System.currentTimeMillis()

        val cached = resultCache[key]
        // Expired entries fall through and are replaced by the store below.
        if (cached != null && now - cached.timestamp < CACHE_TTL) return cached

        fetchCount.incrementAndGet()
        limiter.withPermit {
            // The 8-second limit covers only the fetch, not the wait for a permit.
            val streams = withTimeoutOrNull(CHANNEL_CHECK_TIMEOUT) {
                addonService.fetchStreams(type, channelId, addonId)
            }
            // A timeout is not stored, so the next call fetches again; with a null url the channel
            // counts as working.
            if (streams == null) return CacheEntry(now, null, true)

            // Blank urls do not count as direct streams.
            val hasDirect = streams.any { !it.url.isNullOrBlank() }
            // The external link is only kept when no direct stream exists.
            val firstUrl = if (hasDirect) null
            else streams.firstNotNullOfOrNull { it.externalUrl }
            val entry = CacheEntry(now, firstUrl, hasDirect)
            resultCache[key] = entry
            return entry
        }
    }

    private companion object {
        // One day in milliseconds.
        const val CACHE_TTL = 86_400_000L
        const val CHANNEL_CHECK_TIMEOUT = 8_000L
    }
}
