/*
 * Builds and saves one watch-history entry for a content id by merging the passed values with any
 * stored entry: a missing season or episode comes from the stored entry, the resume position
 * survives only for the same episode, and a flag decides whether the stream fields are kept or
 * cleared. It also sets the owner's season, episode and mediaId the first time a positive season
 * becomes known. run reads from the owner's history repository first, then writes the merged entry
 * back to it.
 */
package unnamed

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity

class WatchProgressWorker(
    private val owner: PlayerProgressViewModel,
    private val contentId: String,
    private val season: Int,
    private val episode: Int,
    private val source: String?,
    private val title: String?,
    private val poster: String?,
    private val clearStream: Boolean,
    private val streamUrl: String?,
    private val infoHash: String?,
    private val episodeThumb: String?,
) {
    private var _s = season

    private var _e = episode

    private var _cid = contentId

    private var _src: String? = source

    private var _ttl: String? = title

    private var _pst: String? = poster

    private var _su: String? = streamUrl

    private var _ih: String? = infoHash

    private var _et: String? = episodeThumb

    suspend fun run() {
        val existing = owner.historyRepository.getHistory(_cid)
        // A non-positive season, such as 0 or -1, falls back to the stored season, or to 0 when
        // there is no entry.
        if (_s <= 0) {
            _s = existing?.season ?: 0
        }
        if (_e <= 0) {
            _e = existing?.episode ?: 0
        }
        // This runs only while the owner has no season yet; for example, id abc with season 2 and
        // episode 5 gives mediaId "abc:2:5".
        if (owner.season == 0 && _s > 0) {
            owner.season = _s
            owner.episode = _e
            owner.mediaId = "$_cid:$_s:$_e"
        }
        // Preserve the resume position only when the stored entry is the same episode.
        val progressMs =
            if (existing != null && existing.season == _s && existing.episode == _e) {
                existing.progressMs
            } else {
                0L
            }
        // An empty current source falls back to the stored source, or to an empty string.
        val src = owner.currentSource.ifEmpty { existing?.source ?: "" }

        // Relative TMDB image paths get the image base URL.
        val rawPoster = _pst
        val posterUrl =
            if (rawPoster != null && !rawPoster.isBlank()) {
                if (!rawPoster.startsWith("http")) "https://image.tmdb.org/t/p/w500" + rawPoster else rawPoster
            } else {
                null
            }
        // A missing poster falls back to the stored poster, then to the stored background.
        val posterPath = posterUrl
            ?: existing?.poster
            ?: existing?.background

        // With clearStream set, the stream URL and info hash are cleared: neither the passed nor the
        // stored ones are kept.
        val entity =
            WatchHistoryEntity(
                id = _cid,
                type = _src ?: "",
                name = _ttl ?: "",
                poster = posterPath,
                background = existing?.background,
                progressMs = progressMs,
                durationMs = existing?.durationMs ?: 0L,
                season = _s,
                episode = _e,
                lastWatched = System.currentTimeMillis(),
                streamUrl = if (clearStream) null else _su ?: existing?.streamUrl,
                infoHash = if (clearStream) null else _ih ?: existing?.infoHash,
                episodeThumbnailUrl = _et ?: existing?.episodeThumbnailUrl,
                source = src,
            )
        // The entry is saved with lastWatched set to now; durationMs comes only from the stored
        // entry, or 0 when there is none.
        owner.historyRepository.saveHistory(entity)
    }
}
