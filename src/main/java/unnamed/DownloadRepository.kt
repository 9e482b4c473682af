/*
 * Keeps download rows in step with Android's DownloadManager and fills them out with remote
 * metadata and local artwork. enqueue builds a system request and stores the row as QUEUED with
 * the returned system id. startMonitoring then polls on the IO-backed scope, passing each
 * unfinished row that has a system id to syncStatus. syncStatus maps the system status into a
 * stored state, fail reason and byte counts, and clears the id on most endings. refreshMetadata
 * merges fetched details into a row and then saves artwork under the app files directory, while
 * resolveStreamUrl answers HEAD-based size lookups for video-looking URLs and memoizes them per
 * URL in durationCache.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.util.Log
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadRepository(
    val context: Context,
    val entityStore: DownloadEntityStore,
    val settings: DownloadSettings
) {
    /**
     * Construction throws if the system returns no DownloadManager, because the result is forced
     * non-null.
     */
    val downloadManager: DownloadManager = context.getSystemService(DownloadManager::class.java)!!
    /**
     * SupervisorJob keeps one failed child, such as a poll loop that throws, from cancelling the
     * scope for later launches.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val httpClient: OkHttpClient by lazy { OkHttpClient() }
    /**
     * A second client used only for HEAD lookups in resolveStreamUrl; both clients are built on
     * first use.
     */
    val headClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Holds the current poll loop; startMonitoring checks it so that a call made while the loop is
     * active starts nothing new.
     */
    var syncJob: Job? = null

    // ─────────────────────────────────────────────────────────────────────────
    // METADATA  (Cinemeta)
    //
    // Fills in missing titles, artwork and details from Cinemeta, then keeps
    // local copies of the images.
    // ─────────────────────────────────────────────────────────────────────────

    suspend fun refreshMetadata(id: Long) {
        // Metadata is fetched only when the row exists and its contentId starts with tt; the
        // artwork step below runs for any existing row.
        val entity = entityStore.get(id)

        // only imdb ids (tt…) are looked up on Cinemeta
        if (entity != null && entity.contentId.startsWith("tt")) {
            // An episodic row is looked up as series even if its type says movie.
            val cinemetaType = if (entity.isEpisodic || entity.type == "series") "series" else "movie"
            val meta = fetchMeta(entity, cinemetaType, entity.contentId)
            if (meta != null) {
                // Episodic rows prefer the fetched poster and others keep their own. An episode
                // row with posterUrl A and fetched poster B ends with B, while a movie row with A
                // keeps A and takes B only when A is null.
                val poster = if (entity.isEpisodic) meta.poster ?: entity.posterUrl else entity.posterUrl ?: meta.poster
                // A stored non-blank episode title wins; a blank or null one falls back to the
                // fetched episode name.
                val title = entity.episodeTitle?.takeIf { it.isNotBlank() } ?: meta.episodeName
                
                val merged = entity.copy(
                    episodeTitle = title,
                    posterUrl = poster,
                    backdropUrl = meta.background ?: entity.backdropUrl,
                    // a different episode poster makes the local copy stale
                    posterPath = if (entity.isEpisodic && meta.poster != null && meta.poster != entity.posterUrl) null else entity.posterPath,
                    year = entity.year ?: meta.year,
                    description = entity.description ?: meta.description,
                    thumbUrl = entity.thumbUrl ?: meta.episodeThumb
                )
                entityStore.upsert(merged)
            }
        }

        // Now fetch images to local storage
        val updatedEntity = entityStore.get(id) ?: return
        // These paths stay null when the URL is absent or its download fails, and a null leaves
        // the stored path untouched in the final write.
        var localPosterPath: String? = null
        var localBackdropPath: String? = null
        var localThumbPath: String? = null
        
        if (updatedEntity.posterUrl != null) {
            // Every image is saved in download_art under the row id, so a later refresh overwrites
            // the same files; row 42 writes 42_poster.jpg, 42_backdrop.jpg and 42_thumb.jpg.
            val dir = File(context.filesDir, "download_art").apply { mkdirs() }
            localPosterPath = downloadToFile(File(dir, "${id}_poster.jpg"), updatedEntity.posterUrl)
        }
        if (updatedEntity.backdropUrl != null) {
            val dir = File(context.filesDir, "download_art").apply { mkdirs() }
            localBackdropPath = downloadToFile(File(dir, "${id}_backdrop.jpg"), updatedEntity.backdropUrl)
        }
        if (updatedEntity.thumbUrl != null) {
            val dir = File(context.filesDir, "download_art").apply { mkdirs() }
            localThumbPath = downloadToFile(File(dir, "${id}_thumb.jpg"), updatedEntity.thumbUrl)
        }

        // The row is read once more so the final write starts from what the store holds after the
        // downloads, not from the earlier snapshot.
        val finalEntity = entityStore.get(id) ?: return
        
        entityStore.upsert(
            finalEntity.copy(
                posterPath = localPosterPath ?: finalEntity.posterPath,
                backdropPath = localBackdropPath ?: finalEntity.backdropPath,
                thumbPath = localThumbPath ?: finalEntity.thumbPath
            )
        )
    }

    /**
     * Returns null on a non-success response, on any error thrown during the call or the body
     * read, or when DownloadUtils.loadStreamMeta yields null. The return inside use exits
     * fetchMeta directly.
     */
    private fun fetchMeta(entity: DownloadEntity, type: String, id: String): TitleMetadata? = runCatching {
        httpClient.newCall(Request.Builder().url("https://v3-cinemeta.strem.io/meta/$type/$id.json").build())
            .execute().use { response ->
                if (!response.isSuccessful) return null
                DownloadUtils.loadStreamMeta(entity.season, entity.episode, response.body.string())
            }
    }.getOrNull()

    /**
     * Cancel a row's download and drop its file and row.
     */
    suspend fun delete(id: Long) {
        // The system download, every file of the row (video and artwork) and the row: DownloadDeleteJob.
        withContext(Dispatchers.IO) { DownloadDeleteJob(this@DownloadRepository, id).run() }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // DOWNLOAD STATE
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Hand a file to Android's DownloadManager, which does the actual byte fetch,
     * and record the queued row.
     */
    suspend fun enqueue(entity: DownloadEntity, url: String) {
        // the extension comes from the source URL, falling back to mp4
        val ext = entity.sourceUrl.substringBefore('?').substringAfterLast('.', "mp4").lowercase()
            .let { if (it in listOf("mp4", "m4v", "mkv", "webm", "mov", "avi")) it else "mp4" }
        // The extension comes from entity.sourceUrl, not from url. A source ending in
        // Movie.MKV?sig=1 gives mkv and the name 42.mkv for row 42, while one ending in .ts or
        // containing no dot gives mp4.
        val filename = "${entity.id}.$ext"
        
        val destDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "doevstream")
        destDir.mkdirs()
        val file = File(destDir, filename)
        // Any file already at the target path is removed first, so the new download starts from
        // nothing at that path.
        if (file.exists()) file.delete()

        val title = if (entity.isEpisodic) "${entity.title} S${entity.season}:E${entity.episode}" else entity.title

        // The metered setting is read once here, so changing it later does not alter a request
        // that is already queued. Roaming is never allowed.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_MOVIES, "doevstream/$filename")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setAllowedOverMetered(settings.mobileDataState.value)
            .setAllowedOverRoaming(false)
            .addRequestHeader(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Mobile Safari/537.36"
            )

        // The system id ties the row to DownloadManager. syncStatus queries by it and clears it on
        // a system failure, on a finished file that is kept, or on a space stop.
        val sysId = downloadManager.enqueue(request)
        // Bytes and fail reason are reset, so a retried row drops its old progress and error.
        entityStore.upsert(
            entity.copy(
                filePath = file.path,
                downloadedBytes = 0L,
                state = DownloadState.QUEUED.name,
                failReason = DownloadErrorReason.NONE.name,
                systemId = sysId
            )
        )
        Log.i("Downloads", LogRedactor.redact("queued row ${entity.id} (${DownloadUtils.formatSize(entity.sizeBytes)}) metered-allowed=${settings.mobileDataState.value}"))
    }

    /**
     * Poll DownloadManager for every live row while anything is still moving.
     */
    fun startMonitoring() {
        if (syncJob?.isActive == true) return
        syncJob = scope.launch {
            while (true) {
                // Each pass reads a fresh snapshot of all rows. DONE rows are skipped, and rows
                // without a system id are left alone.
                val live = entityStore.observeAll().first().filter {
                    it.state != DownloadState.DONE.name
                }
                for (entity in live) {
                    if (entity.systemId != null) syncStatus(entity)
                }
                // settle once nothing is still actually moving
                val active = entityStore.observeAll().first().any {
                    it.state == DownloadState.QUEUED.name || it.state == DownloadState.RUNNING.name
                }
                // The loop ends once no row is QUEUED or RUNNING, so rows left PAUSED,
                // WAITING_NETWORK, WAITING_WIFI or FAILED do not keep it alive; polling resumes
                // only on another startMonitoring call.
                if (!active) break
                // Passes are spaced 1.25 seconds apart.
                delay(1_250)
            }
        }
    }

    /**
     * Streams the body into a .part sibling and renames it, so the target is replaced only after
     * the copy completes. Returns the final path, or null on a non-success code, a failed rename
     * or any thrown error.
     */
    fun downloadToFile(file: File, url: String): String? = runCatching {
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return null
            val tmp = File(file.path + ".part")
            tmp.outputStream().use { out -> response.body.byteStream().copyTo(out) }
            if (!tmp.renameTo(file)) { tmp.delete(); return null }
            file.path
        }
    }.getOrNull()

    /**
     * Pull the state of one enqueued row out of DownloadManager and store it;
     * a finished file is checked before it counts as done.
     */
    suspend fun syncStatus(entity: DownloadEntity) {
        // Rows without a system id are left as they are.
        val sysId = entity.systemId ?: return

        // A failed query yields a null cursor, which is treated below the same way as a missing
        // record.
        val cursor = runCatching {
            downloadManager.query(DownloadManager.Query().setFilterById(sysId))
        }.getOrNull()

        val status = cursor?.let {
            if (!it.moveToFirst()) {
                it.close(); null
            } else {
                val status = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val reason = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                val total = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val downloaded = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                it.close()

                // A pause while waiting for network maps to WAITING_NETWORK and a pause queued for
                // Wi-Fi maps to WAITING_WIFI. Any other pause reason maps to PAUSED, and an
                // unrecognised status maps to QUEUED.
                var mappedState = when (status) {
                    DownloadManager.STATUS_PENDING -> DownloadState.QUEUED
                    DownloadManager.STATUS_RUNNING -> DownloadState.RUNNING
                    DownloadManager.STATUS_PAUSED -> when (reason) {
                        DownloadManager.PAUSED_WAITING_FOR_NETWORK -> DownloadState.WAITING_NETWORK
                        DownloadManager.PAUSED_QUEUED_FOR_WIFI -> DownloadState.WAITING_WIFI
                        else -> DownloadState.PAUSED
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> DownloadState.DONE
                    DownloadManager.STATUS_FAILED -> DownloadState.FAILED
                    else -> DownloadState.QUEUED
                }

                // If nothing has downloaded and no network is available, force waiting state
                if (mappedState == DownloadState.QUEUED && downloaded <= 0L) {
                    // If the connectivity lookup throws, the network counts as present, and
                    // isMeteredNetwork counts it as unmetered, so errors leave the row QUEUED.
                    val hasNetwork = runCatching {
                        context.getSystemService(ConnectivityManager::class.java)!!.activeNetwork != null
                    }.getOrDefault(true)
                    if (!hasNetwork) {
                        mappedState = DownloadState.WAITING_NETWORK
                    } else if (!settings.mobileDataState.value && isMeteredNetwork()) {
                        mappedState = DownloadState.WAITING_WIFI
                    }
                }

                // Only the state and the counts are used later; the entity slot is dropped when
                // destructured.
                Triple(mappedState, Triple(downloaded, total, reason), entity)
            }
        }

        // With no cursor or no matching record, the row is marked FAILED with UNKNOWN and keeps
        // its system id and byte counts.
        if (status == null) {
            entityStore.upsert(
                entity.copy(
                    state = DownloadState.FAILED.name,
                    failReason = DownloadErrorReason.UNKNOWN.name,
                )
            )
            return
        }

        val (state, counts, _) = status
        val (downloaded, total, reason) = counts
        
        // no size reported yet: keep the stored one
        val resolvedTotal = if (total > 0L) total else entity.sizeBytes

        // Handle terminal states
        if (state == DownloadState.FAILED) {
            Log.w("Downloads", LogRedactor.redact("row ${entity.id} failed, reason $reason"))
            // For HTTP failures DownloadManager puts the status code in the reason column, so a
            // 404 or 503 falls into SERVER together with unhandled codes and redirect loops.
            val errorReason = when {
                reason == DownloadManager.ERROR_INSUFFICIENT_SPACE -> DownloadErrorReason.NO_SPACE
                reason == DownloadManager.ERROR_HTTP_DATA_ERROR -> DownloadErrorReason.NETWORK
                reason == DownloadManager.ERROR_UNHANDLED_HTTP_CODE ||
                        reason == DownloadManager.ERROR_TOO_MANY_REDIRECTS ||
                        reason in 400..599 -> DownloadErrorReason.SERVER
                else -> DownloadErrorReason.UNKNOWN
            }
            entityStore.upsert(
                entity.copy(
                    state = state.name,
                    failReason = errorReason.name,
                    downloadedBytes = downloaded,
                    systemId = null
                )
            )
            // The system record is removed only after the failed row is stored; any error from
            // remove is ignored.
            runCatching { downloadManager.remove(sysId) }
            return
        }

        // A finished file under 20 MB is a stand-in clip, not the real video:
        // drop it and mark the row not ready.
        if (state == DownloadState.DONE && downloaded in 1 until 20_971_520L) {
            // The range runs from 1 byte up to 20,971,520 (20 × 1024 × 1024), excluding the upper
            // end. A finish that reports 0 bytes skips this branch and is stored as DONE below.
            Log.w("Downloads", LogRedactor.redact("row ${entity.id}: finished at ${DownloadUtils.formatSize(downloaded)}, a stand-in clip; marked not ready"))
            // The file is deleted, but systemId is kept on this path.
            entity.filePath?.let { runCatching { File(it).delete() } }
            entityStore.upsert(
                entity.copy(
                    state = DownloadState.FAILED.name,
                    failReason = DownloadErrorReason.NOT_READY.name,
                    downloadedBytes = 0L
                )
            )
            return
        }

        // A finished download no longer belongs to DownloadManager
        if (state == DownloadState.DONE) {
            // Clearing systemId stops further queries. sizeBytes is never reported below what
            // actually arrived.
            entityStore.upsert(
                entity.copy(
                    state = state.name,
                    downloadedBytes = downloaded,
                    sizeBytes = maxOf(resolvedTotal, downloaded),
                    systemId = null
                )
            )
            return
        }

        // Detect mid-download space issue by verifying free bytes vs remaining bytes (plus 50 MB headroom)
        if (state == DownloadState.RUNNING) {
            // With 1,000,000,000 total and 400,000,000 downloaded, 600,000,000 bytes plus
            // 52,428,800 of headroom must fit. Needing 652,428,800 against 600,000,000 free stops
            // the download. getFreeSpace returns 0 when StatFs fails, which stops any running row
            // with a known size.
            val spaceLeft = getFreeSpace()
            if (resolvedTotal > 0L && resolvedTotal - downloaded + 52_428_800L > spaceLeft) {
                Log.w("Downloads", LogRedactor.redact("row ${entity.id}: not enough space left, stopped"))
                // The system download is removed before the row is stored, and the partial byte
                // count is reset to zero.
                runCatching { downloadManager.remove(sysId) }
                entityStore.upsert(
                    entity.copy(
                        state = DownloadState.FAILED.name,
                        failReason = DownloadErrorReason.NO_SPACE.name,
                        sizeBytes = resolvedTotal,
                        downloadedBytes = 0L,
                        systemId = null
                    )
                )
                return
            }
        }

        // Rows still in progress are written only when state, bytes or size changed, so a pass
        // where nothing moved writes nothing.
        if (state.name != entity.state ||
            downloaded != entity.downloadedBytes ||
            resolvedTotal != entity.sizeBytes
        ) {
            entityStore.upsert(
                entity.copy(
                    state = state.name,
                    downloadedBytes = downloaded,
                    sizeBytes = resolvedTotal
                )
            )
        }
    }

    /** Probes [url] with a one-byte request (UrlSizeResolver); null when the probe fails. */
    fun probeRemote(url: String, maxSizeBytes: Long): ProbeResult? = UrlSizeResolver(url, this, maxSizeBytes).resolve()

    /**
     * Returns the free bytes on the volume holding the download folder, creating the folder first;
     * returns 0 on any error.
     */
    fun getFreeSpace(): Long {
        return runCatching {
            val destDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "doevstream")
            destDir.mkdirs()
            StatFs(destDir.path).availableBytes
        }.getOrDefault(0L)
    }

    /**
     * Returns false when the lookup throws.
     */
    fun isMeteredNetwork(): Boolean {
        return runCatching {
            context.getSystemService(ConnectivityManager::class.java)!!.isActiveNetworkMetered
        }.getOrDefault(false)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // DURATION RESOLUTION
    // ─────────────────────────────────────────────────────────────────────────

    val durationCache = ConcurrentHashMap<String, Long>()
    val pendingIds: ConcurrentHashMap.KeySetView<Long, Boolean> = ConcurrentHashMap.newKeySet()

    /**
     * Resolve a HEAD request to extract Content-Length for a URL that looks like a video file.
     * Results are cached; a failed lookup is cached as -1 and answered with null.
     */
    suspend fun resolveStreamUrl(url: String): Long? {
        // A cached -1 (failed lookup) or 0 returns null without a new request; a positive value is
        // returned directly.
        durationCache[url]?.let { return it.takeIf { d -> d > 0L } }

        // URLs on the hoster list are never probed
        val lowerUrl = url.lowercase()
        // The hoster, endpoint and extension checks return before any cache write, so such URLs
        // are checked again on every call.
        if (DownloadUtils.HOSTER_DOMAINS.any { lowerUrl.contains(it) }) {
            return null
        }

        // player resolve/playback endpoints are not probed either
        if (lowerUrl.contains("/resolve/") || lowerUrl.contains("/playback/")) {
            return null
        }

        // The query string is dropped before the extension test, so video.mp4?t=1 passes when
        // VIDEO_EXTENSIONS holds .mp4.
        val path = lowerUrl.substringBefore('?')
        if (DownloadUtils.VIDEO_EXTENSIONS.none { path.endsWith(it) }) {
            return null
        }

        val duration = withContext(Dispatchers.IO) {
            runCatching {
                // Any non-success code, a missing or non-numeric Content-Length header, or a
                // thrown error gives null.
                headClient.newCall(Request.Builder().url(url).head().build()).execute().use { response ->
                    if (response.isSuccessful) response.header("Content-Length")?.toLongOrNull() else null
                }
            }.getOrNull()
        }

        // A null result is stored as -1, so the next call for this URL answers from the cache
        // instead of repeating the request.
        durationCache[url] = duration ?: -1L
        return duration
    }
}
