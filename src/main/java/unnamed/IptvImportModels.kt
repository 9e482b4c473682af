package unnamed

import android.content.Context
import com.norteren.doevstream.feature.iptv.data.ProgrammeEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.concurrent.ConcurrentHashMap

/** How an import ended: a failure with its reason ("missing", "login", "network", "format", "empty", "no-epg", "epg"), or the counts. */
sealed class ImportOutcome {
    data class FetchFailure(val reason: String) : ImportOutcome()
    data class SyncResult(val channels: Int, val programmes: Int, val elapsedMs: Long) : ImportOutcome()
}

enum class ImportStatus { Idle }

/** Import generations: the next one is above both the playlist's current one and any stored rows' one. */
object Generations {
    fun next(current: Int, stored: Int?): Int = maxOf(current, stored ?: 0) + 1
}

/**
 * What the playlist editor (and a synced or handed-over playlist) asks to add: an M3U URL or an
 * Xtream login, with its guide URL and further guide URLs.
 */
sealed class PlaylistConfig {
    abstract val name: String
    abstract val epgUrl: String?
    abstract val userAgent: String?
    abstract val epgUrls: List<String>

    fun epgUrlList(): List<String> = epgUrls
}

data class M3uPlaylistConfig(
    override val name: String,
    val url: String,
    override val epgUrl: String? = null,
    override val epgUrls: List<String> = emptyList(),
    override val userAgent: String? = null,
) : PlaylistConfig()

data class XtreamPlaylistConfig(
    override val name: String,
    val server: String,
    val username: String,
    val password: String,
    override val epgUrl: String? = null,
    override val userAgent: String? = null,
    override val epgUrls: List<String> = emptyList(),
) : PlaylistConfig()

/** A playlist id: the first 16 hex digits of the SHA-256 of [text]. */
fun hashId(text: String): String =
    java.security.MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }.take(16)

/** The editor's field that failed to parse ("server"). */
data class InvalidFieldError(val field: String)

/** The trimmed http(s) URLs of [urls], each once. */
fun parseUrlList(urls: List<String>): List<String> =
    urls.map { it.trim() }.filter { it.startsWith("http://") || it.startsWith("https://") }.distinct()

/** A playlist's stored source: its type ("m3u" or "xtream") and the fields of that type. */
@Serializable
data class PlaylistSettings(
    val type: String,
    val url: String? = null,
    val server: String? = null,
    val username: String? = null,
    val password: String? = null,
    val epgUrl: String? = null,
    val userAgent: String? = null,
    val epgUrls: List<String> = emptyList(),
)

/** The playlists' sources (they hold passwords), encrypted in the "iptv_sources" preferences. */
class PlaylistConfigStore(context: Context, private val cipher: CipherHelper) {
    private val prefs = context.getSharedPreferences("iptv_sources", Context.MODE_PRIVATE)

    fun get(playlistId: String): PlaylistSettings? {
        val stored = prefs.getString(playlistId, null) ?: return null
        val plain = cipher.decrypt(stored) ?: return null
        return runCatching { Json.decodeFromString(PlaylistSettings.serializer(), plain) }.getOrNull()
    }

    fun put(playlistId: String, settings: PlaylistSettings) {
        prefs.edit().putString(playlistId, cipher.encrypt(Json.encodeToString(PlaylistSettings.serializer(), settings))).apply()
    }

    fun remove(playlistId: String) {
        prefs.edit().remove(playlistId).apply()
    }
}

/** When a playlist was last changed here, and whether it was deleted. */
data class SyncStamp(val at: Long, val deleted: Boolean)

/** The local changes IptvSync sends: a stamp per playlist; [flow] signals each change. */
class SyncState {
    private val stamps = ConcurrentHashMap<String, SyncStamp>()
    val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun all(): Map<String, SyncStamp> = HashMap(stamps)

    fun set(playlistId: String, stamp: SyncStamp) {
        stamps[playlistId] = stamp
    }
}

/** The guide row of this programme, its texts cut to the column sizes. */
fun XmltvProgramme.toEntity(playlistId: String, gen: Int, channelRef: String): ProgrammeEntity =
    ProgrammeEntity(
        0L, playlistId, gen, channelRef, startMs, stopMs,
        title.take(300), subTitle?.take(300), description?.take(2000), episode?.take(40), rating?.take(20), icon?.take(1000),
    )
