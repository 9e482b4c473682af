package unnamed

import android.content.Context
import android.media.AudioManager
import android.util.Log
import android.util.Xml
import androidx.room.withTransaction
import com.norteren.doevstream.feature.iptv.data.ChannelEntity
import com.norteren.doevstream.feature.iptv.data.EpgNameEntity
import com.norteren.doevstream.feature.iptv.data.EpgProgrammeEntity
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity
import java.io.BufferedReader
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Imports IPTV playlists (M3U or Xtream) and their XMLTV guides into the IPTV database. Bodies are
 * streamed and parsed in one pass, and rows are written in batches of 1000.
 */
class IptvImporter(
    private val context: Context,
    private val database: IptvDatabase,
    private val sourceStore: CipherHelper,
    val syncState: SyncState,
) {
    val playlistDao = database.iptvDao()
    /** The playlists' sources, encrypted with [sourceStore]. */
    val configStore = PlaylistConfigStore(context, sourceStore)
    /**
     * SupervisorJob keeps one failed child from cancelling the scope that hasChannels is shared
     * in.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val importMutex = Mutex()
    /**
     * The read timeout applies to each read, not to the whole download, so long streamed bodies
     * are allowed.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()

    // Re-emits whenever the 'playlists' table is written.
    val playlistsChanged = playlistDao.observePlaylists()

    // Whether any channel is stored, re-evaluated when 'channels' or 'playlists' change.
    val hasChannels: StateFlow<Boolean> = playlistDao.observeChannelCount()
        .map { it > 0 }
        .stateIn(scope, SharingStarted.Eagerly, false)

    init {
        // Launched without waiting, so it may finish after the first calls on this importer.
        scope.launch { playlistDao.resetInterruptedImports() }
    }

    private val mutableStatus = MutableStateFlow(ImportStatus.Idle)
    val statusFlow = mutableStatus.asStateFlow()
    /**
     * Kept apart from the mutex so isMusicPlaying can read it without suspending.
     */
    private val importing = AtomicBoolean(false)

    /** Main database file plus its WAL/SHM sidecars, in KB. */
    private fun databaseSizeKb(): Long =
        listOf("iptv.db", "iptv.db-wal", "iptv.db-shm")
            .sumOf { name -> context.getDatabasePath(name).takeIf(File::exists)?.length() ?: 0L } / 1024

    /** Records a failed import: re-applies the playlist's stored generation (or the one before
     *  [id] when the playlist is gone) and saves [status] as its last error. */
    private suspend fun touchPlaylist(
        id: Int, playlistId: String, status: String,
    ) {
        // [id] is the new generation, so a missing stored gen falls back to the generation before
        // it.
        playlistDao.bump(playlistId, playlistDao.get(playlistId)?.gen ?: id - 1)
        // The row is re-read after bump so the copy written below carries what bump stored.
        val current = playlistDao.get(playlistId)
        if (current != null) playlistDao.update(current.copy(lastError = status))
    }

    /** Downloads and imports a playlist. Each entry carries the new generation of the playlist. */
    suspend fun importPlaylist(playlistId: String): ImportOutcome {
        val playlist = playlistDao.get(playlistId) ?: return ImportOutcome.FetchFailure("missing")
        val playlistConfig = configStore.get(playlistId) ?: return ImportOutcome.FetchFailure("missing")
        val started = System.currentTimeMillis()
        val gen = Generations.next(playlist.gen, playlistDao.maxChannelGen(playlistId))
        playlistDao.bump(playlistId, playlist.gen)
        val seen = HashSet<String>()
        var position = 0
        val pending = ArrayList<ChannelEntity>(1000)
        val count: Int
        try {
            count = when (playlistConfig.type) {
                "m3u" -> {
                    val url = playlistConfig.url ?: return ImportOutcome.FetchFailure("missing")
                    openStream(url, playlistConfig.userAgent).use { stream ->
                        val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 65536)
                        // position counts from 0 in playlist order and rises for every entry,
                        // duplicates included.
                        val parsed = M3uParser.parse(reader) { entry ->
                            pending.add(
                                entry.toChannel(
                                    uniqueChannelId(playlistId, seen, entry.tvgId, entry.url),
                                    playlistId, gen, position++,
                                )
                            )
                            if (pending.size >= 1000) flushPending(pending, this)
                        }
                        // Writes the remainder under 1000 that the in-loop flush left behind.
                        flushPending(pending, this)
                        parsed
                    }
                }
                "xtream" -> {
                    val session = createXtreamSession(playlistConfig)
                        ?: return ImportOutcome.FetchFailure("server")
                    val streamBase = session.streamBaseUrl()
                    val categories = session.liveCategories
                    val parsed = session.loadLiveStreams { channel ->
                        pending.add(
                            channel.toChannel(
                                uniqueChannelId(playlistId, seen, channel.epgChannelId, streamBase + channel.streamId),
                                playlistId, gen, position++, categories, streamBase + channel.streamId + "." + session.containerFormat,
                            )
                        )
                        if (pending.size >= 1000) flushPending(pending, this)
                    }
                    flushPending(pending, this)
                    parsed
                }
                else -> return ImportOutcome.FetchFailure("missing")
            }
        } catch (t: XtreamLoginException) {
            touchPlaylist(gen, playlistId, "login")
            return ImportOutcome.FetchFailure("login")
        } catch (t: Exception) {
            if (t is CancellationException) throw t
            // Any IOException counts as "network", including the "HTTP <code>" thrown by
            // openStream. Everything else counts as "format".
            val reason = if (t is IOException) "network" else "format"
            Log.w("Iptv", LogRedactor.redact("playlist ${playlistId.take(6)} import failed: ${t.javaClass.simpleName}"))
            touchPlaylist(gen, playlistId, reason)
            return ImportOutcome.FetchFailure(reason)
        }
        // A playlist with no entries is reported as a failure instead of being finished.
        if (count == 0) {
            touchPlaylist(gen, playlistId, "empty")
            return ImportOutcome.FetchFailure("empty")
        }
        database.withTransaction { playlistDao.finishImport(playlistId, gen, count) }
        // Relinking is done only when the playlist already has guide programmes.
        if ((playlistDao.get(playlistId)?.programmeCount ?: 0) > 0) playlistDao.relinkGuide(playlistId)
        val elapsedMs = System.currentTimeMillis() - started
        val freeKb = databaseSizeKb()
        // Heap in use is total minus free. With 96 MB total and 32 MB free this gives 64.
        val heapMb = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024)
        Log.i("Iptv", LogRedactor.redact("playlist ${playlistId.take(6)}: $count channels in $elapsedMs ms, db $freeKb KB, heap $heapMb MB"))
        return ImportOutcome.SyncResult(count, 0, elapsedMs)
    }

    /** Saves a new or edited playlist's source and entity, then imports it (see PlaylistImporter). */
    suspend fun importPlaylist(config: PlaylistConfig, force: Boolean = false): Pair<String, Any?> =
        PlaylistImporter(config, this, force).run()

    /** Reads the import status on the IO dispatcher, as a [Result]. */
    suspend fun fetchStatus() = withContext(Dispatchers.IO) {
        runCatching { playlistDao.importStatus() }
    }

    /** True while an import runs or while music is playing. */
    fun isMusicPlaying(): Boolean {
        if (importing.get()) return true
        return try {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Any failure reading the audio state counts as not playing.
            am.isMusicActive
        } catch (_: Throwable) { false }
    }

    /** Imports a playlist under the importer mutex on the IO dispatcher. */
    suspend fun syncPlaylist(playlistId: String, force: Boolean): ImportOutcome = withContext(Dispatchers.IO) {
        // The mutex serialises imports. The flag is set inside it, so it is true only while an
        // import actually runs.
        importMutex.withLock {
            importing.set(true)
            try {
                // With force, the guide is imported after the playlist whatever the playlist
                // outcome was.
                importPlaylist(playlistId).also { if (force) importEpg(playlistId) }
            } finally {
                // Cleared in finally so a failed or cancelled import doesn't leave the flag set.
                importing.set(false)
            }
        }
    }

    /** Renames a playlist in place; a blank name keeps the old one. Unless [force] is set, the
     *  change is recorded in the sync state. */
    suspend fun renamePlaylist(playlistId: String, name: String, force: Boolean) {
        val playlist = playlistDao.get(playlistId) ?: return
        val renamed = name.trim()
        // Surrounding whitespace is dropped, and a name that ends up empty keeps the old one.
        playlistDao.update(playlist.copy(name = renamed.ifEmpty { playlist.name }))
        if (!force) {
            syncState.set(playlistId, SyncStamp(System.currentTimeMillis(), false))
            syncState.flow.tryEmit(Unit)
        }
    }

    /** Every playlist with its stored source (null when none is stored), for IptvSync. */
    suspend fun playlistCounts(): List<Pair<PlaylistEntity, PlaylistSettings?>> =
        playlistDao.getAllPlaylists().map { it to configStore.get(it.id) }

    /** Deletes a playlist with its channels, guide and stored source. Unless [force] is set, the
     *  deletion is recorded in the sync state. */
    suspend fun deletePlaylist(playlistId: String, force: Boolean) {
        playlistDao.deleteChannels(playlistId)
        playlistDao.deleteProgrammes(playlistId)
        playlistDao.deleteEpgNames(playlistId)
        playlistDao.deletePlaylist(playlistId)
        configStore.remove(playlistId)
        if (!force) {
            syncState.set(playlistId, SyncStamp(System.currentTimeMillis(), true))
            syncState.flow.tryEmit(Unit)
        }
    }

    /** Stores a synced playlist's new source and imports the playlist (and its guide) again. */
    suspend fun updateConfig(section: SectionDefaults, config: PlaylistSettings) {
        configStore.put(section.id, config)
        syncPlaylist(section.id, true)
    }

    /** Builds an Xtream client for a playlist, or null without a server or when that fails. */
    private fun createXtreamSession(playlist: PlaylistSettings): XtreamApiClient? = runCatching {
        // This returns null from createXtreamSession directly. Constructor exceptions become null
        // through getOrNull.
        val server = playlist.server ?: return null
        XtreamApiClient(
            httpClient,
            server,
            playlist.username ?: "",
            playlist.password ?: "",
            playlist.userAgent,
        )
    }.getOrNull()

    /** Imports the XMLTV guide of a playlist: its own guide URL (or the Xtream server's xmltv.php)
     *  first, then any further guide URLs, keeping programmes from two hours back to a day ahead. */
    suspend fun importEpg(playlistId: String): ImportOutcome {
        val playlist = playlistDao.get(playlistId) ?: return ImportOutcome.FetchFailure("missing")
        val playlistConfig = configStore.get(playlistId) ?: return ImportOutcome.FetchFailure("missing")
        // An explicit guide URL wins. Only Xtream playlists fall back to xmltv.php with the
        // credentials in the query.
        val primary = playlistConfig.epgUrl ?: if (playlistConfig.type == "xtream") {
            createXtreamSession(playlistConfig)?.let { s ->
                s.baseUrl.newBuilder().addPathSegment("xmltv.php")
                    .addQueryParameter("username", s.username)
                    .addQueryParameter("password", s.password)
                    .build().toString()
            }
        } else {
            null
        }
        val sources = listOfNotNull(primary) + playlistConfig.epgUrls
        if (sources.isEmpty()) return ImportOutcome.FetchFailure("no-epg")

        val started = System.currentTimeMillis()
        val now = System.currentTimeMillis()
        // With now at 12:00 the window runs from 10:00 to 12:00 the next day.
        val windowStart = now - 2 * 3600_000L
        val windowEnd = now + 24 * 3600_000L
        val gen = Generations.next(playlist.epgGen, playlistDao.maxEpgGen(playlistId))
        playlistDao.bumpEpg(playlistId, playlist.epgGen)
        var programmes = 0
        var sourcesOk = 0
        var primaryFailed = false
        val usedNames = HashSet<String>()
        try {
            sources.forEachIndexed { index, url ->
                // The playlist's own guide keeps plain channel keys; every other source is tagged.
                val tagged = primary == null || index > 0
                val tag = if (primary == null) index + 1 else index
                val batch = ArrayList<EpgProgrammeEntity>(1000)
                val guided = HashSet<String>()
                // Names and ids are held until the source has parsed fully, so a failed source
                // adds no names.
                val names = ArrayList<Pair<String, String>>()
                val ids = ArrayList<String>()
                var parsed = 0
                try {
                    openStream(url, playlistConfig.userAgent).use { stream ->
                        val parser = Xml.newPullParser()
                        parser.setInput(InputStreamReader(stream, Charsets.UTF_8))
                        XmltvParser.parseXmltv(parser, windowStart, windowEnd, { id, displayNames ->
                            ids.add(id)
                            for (displayName in displayNames) {
                                names.add(displayName.lowercase() to epgKey(tag, tagged, id))
                            }
                        }) { programme ->
                            val key = epgKey(tag, tagged, programme.channel)
                            guided.add(key)
                            batch.add(programme.toEntity(playlistId, gen, key))
                            parsed++
                            if (batch.size >= 1000) {
                                playlistDao.insertProgrammes(batch)
                                batch.clear()
                            }
                        }
                    }
                    if (batch.isNotEmpty()) playlistDao.insertProgrammes(batch)
                } catch (t: Exception) {
                    // Cancellation is rethrown so it is not counted as a failed source.
                    if (t is CancellationException) throw t
                    Log.w("Iptv", LogRedactor.redact("EPG ${playlistId.take(6)} source ${index + 1}/${sources.size} failed: ${t.javaClass.simpleName}"))
                    // Only a failure of the untagged primary is reported through finishEpg.
                    if (!tagged) primaryFailed = true
                    // A failed source adds nothing to programmes or sourcesOk, and the next source
                    // is tried.
                    return@forEachIndexed
                }
                // Guide names are cleared once, when the first source has parsed fully.
                if (sourcesOk == 0) playlistDao.deleteEpgNames(playlistId)
                val nameBatch = ArrayList<EpgNameEntity>(1000)
                // usedNames spans all sources, so the first source to claim a display name keeps
                // it. The primary is processed first.
                for ((displayName, key) in names) {
                    addEpgName(guided, usedNames, nameBatch, playlistId, this, displayName, key)
                }
                // "#id:" lookups are only needed for tagged sources, because primary keys already
                // equal the plain id.
                if (tagged) {
                    for (id in ids) {
                        addEpgName(guided, usedNames, nameBatch, playlistId, this, "#id:" + id.lowercase(), epgKey(tag, true, id))
                    }
                }
                if (nameBatch.isNotEmpty()) playlistDao.insertEpgNames(nameBatch)
                programmes += parsed
                sourcesOk++
                Log.i("Iptv", LogRedactor.redact("EPG ${playlistId.take(6)} source ${index + 1}/${sources.size}: $parsed programmes, ${guided.size} channels"))
            }
            // The import fails only when every source failed.
            if (sourcesOk == 0) throw IOException("no guide source")
        } catch (t: Exception) {
            if (t is CancellationException) throw t
            Log.w("Iptv", LogRedactor.redact("EPG ${playlistId.take(6)} import failed: ${t.javaClass.simpleName}"))
            playlistDao.bumpEpg(playlistId, playlist.epgGen)
            val current = playlistDao.get(playlistId)
            if (current != null) playlistDao.update(current.copy(lastError = "epg"))
            return ImportOutcome.FetchFailure("epg")
        }
        database.withTransaction { playlistDao.finishEpg(playlistId, gen, programmes, primaryFailed) }
        playlistDao.relinkGuide(playlistId)
        // Programmes that ended more than two hours ago are dropped.
        playlistDao.deleteProgrammesBefore(now - 2 * 3600_000L)
        val elapsedMs = System.currentTimeMillis() - started
        Log.i("Iptv", LogRedactor.redact(
            "EPG ${playlistId.take(6)}: $programmes programmes from $sourcesOk/${sources.size} sources in $elapsedMs ms, " +
                "${playlistDao.countGuidedChannels(playlistId)}/${playlistDao.countChannels(playlistId)} channels with a guide, db ${databaseSizeKb()} KB"
        ))
        return ImportOutcome.SyncResult(0, programmes, elapsedMs)
    }

    /** Opens a GET response body as a buffered stream, gunzipping it when it starts with the gzip
     *  magic bytes; an unsuccessful status throws. */
    private fun openStream(url: String, userAgent: String?): FilterInputStream {
        val httpRequest = Request.Builder().url(url).apply { if (userAgent != null) header("User-Agent", userAgent) }.build()
        val call = httpClient.newCall(httpRequest).execute()
        if (!call.isSuccessful) {
            val status = call.code
            // The response is closed before throwing so its connection is released.
            call.close()
            throw IOException("HTTP $status")
        }
        val body = call.body!!.byteStream().buffered(65536)
        // The mark lets the two peeked bytes be replayed to whichever stream is returned.
        body.mark(2)
        // Peeks two bytes as one number: 0x1f then 0x8b gives 0x1f8b. An empty body gives 0, and a
        // one-byte body gives -1, so neither is taken for gzip.
        val magic = body.read().let { if (it == -1) 0 else (it shl 8) or body.read() }
        body.reset()
        // The format is detected from the first two bytes rather than from headers, so compressed
        // guide files are read whatever their Content-Type or Content-Encoding says.
        return if (magic == 0x1f8b) GZIPInputStream(body, 65536) else body
    }

    /**
     * These helpers take the importer explicitly because the companion has no instance of its own.
     */
    private companion object {
        /** Writes the buffered channels, if any, and clears the buffer. */
        fun flushPending(pending: ArrayList<ChannelEntity>, importer: IptvImporter) {
            if (pending.isEmpty()) return
            importer.playlistDao.insertChannels(pending)
            pending.clear()
        }

        /** A channel id namespaced by the playlist: the sanitised tvg-id, or else a hash of the
         *  stream URL; an id already taken gets a "~n" suffix. */
        fun uniqueChannelId(playlistId: String, seen: HashSet<String>, tvgId: String?, contentUrl: String): String {
            // Real tvg-ids only: a value containing a URL falls back to the hashed stream URL
            val token = tvgId?.trim()?.takeIf { it.isNotEmpty() && !it.contains("://") }
                ?.let { Pattern.compile("[^A-Za-z0-9._@-]").matcher(it).replaceAll("_").take(80) }
                ?: ("n" + MessageDigest.getInstance("SHA-256").digest(contentUrl.trim().lowercase().toByteArray())
                    .joinToString("") { "%02x".format(it) }.take(12))
            // For example, tvg-id "BBC One HD" gives "iptv:<playlist>:BBC_One_HD". Without a
            // usable tvg-id, the token is "n" plus the first 12 hex digits of the SHA-256 of the
            // trimmed, lower-cased URL.
            val base = "iptv:$playlistId:$token"
            // '~' is outside the allowed token characters and outside the hex fallback, so a
            // suffixed id can never equal a plain token. A repeated base gets "~2", then "~3", and
            // so on.
            if (seen.add(base)) return base
            var serial = 2
            while (!seen.add("$base~$serial")) serial++
            return "$base~$serial"
        }

        /** Queues a guide name for a key that has programmes, each name once, writing batches of
         *  1000. */
        fun addEpgName(guided: HashSet<String>, usedNames: HashSet<String>, batch: ArrayList<EpgNameEntity>,
                       playlistId: String, importer: IptvImporter,
                       name: String, key: String) {
            // A name is added only for a key with at least one programme in the window. add() both
            // tests and reserves the name.
            if (guided.contains(key) && usedNames.add(name)) {
                batch.add(EpgNameEntity(playlistId, name, key))
                if (batch.size >= 1000) {
                    importer.playlistDao.insertEpgNames(batch)
                    batch.clear()
                }
            }
        }

        /** The lower-cased guide channel key, prefixed with its source tag when tagged. */
        fun epgKey(tag: Int, tagged: Boolean, channelId: String): String =
            if (tagged) "x$tag:${channelId.lowercase()}" else channelId.lowercase()
    }

}
