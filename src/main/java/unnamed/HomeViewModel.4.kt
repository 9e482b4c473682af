package unnamed

import android.content.Context
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.flow.MutableStateFlow

class HomeViewModel(
    val context: Context,
    val cacheStore: CatalogRepository,
    val tmdbService: TmdbService,
    val contentRepository: WatchHistoryRepository,
    val traktService: TraktService,
    val authStore: AuthStore,
    val addonRepository2: TmdbDetailsLoader,
    val cacheRepository: CacheRepository?,
    val analytics: CertificationRepository,
    val authRepository2: TraktWatchedRepository,
    val logger: CwExcludedRepository
) : BaseViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
    val loadingState = MutableStateFlow<Any?>(null)
    var pendingIds: Set<String> = mutableSetOf()
    var retryCount = 0
    val traktHistoryItems = MutableStateFlow<List<ContentItem>>(emptyList())

    suspend fun syncTraktHistory() {
        // Only the first page of up to 50 entries is read.
        val history = traktService.getHistory(null, 1, 50)
        // An empty first page leaves the cached row and current state untouched.
        if (history.isEmpty()) return

        // Episodes are keyed as showId:season:number, the same key syncTraktPlayback uses for
        // findEntry. Repeat plays collapse to the first occurrence with that id.
        val contentItems = history.mapNotNull { item ->
            when (item.type) {
                "movie" -> {
                    val movie = item.movie ?: return@mapNotNull null
                    val imdbId = movie.ids.imdb ?: return@mapNotNull null
                    ContentItem(
                        id = imdbId,
                        type = "movie",
                        name = movie.title,
                        poster = "https://images.metahub.space/poster/medium/$imdbId/img",
                        background = "https://images.metahub.space/background/medium/$imdbId/img",
                        description = item.watchedAt?.let { localizedString(context, R.string.home_watched, formatRelativeTime(it)) },
                        year = movie.year?.toString()
                    )
                }
                "episode" -> {
                    val show = item.show ?: return@mapNotNull null
                    val showId = show.ids.imdb ?: return@mapNotNull null
                    val ep = item.episode ?: return@mapNotNull null
                    val epId = "$showId:${ep.season}:${ep.number}"
                    ContentItem(
                        id = epId,
                        type = "series",
                        name = show.title,
                        poster = "https://images.metahub.space/poster/medium/$showId/img",
                        background = "https://images.metahub.space/background/medium/$showId/img",
                        description = "S${ep.season.toString().padStart(2, '0')}E${ep.number.toString().padStart(2, '0')}${item.watchedAt?.let { " • ${localizedString(context, R.string.home_watched, formatRelativeTime(it))}" }.orEmpty()}"
                    )
                }
                else -> null
            }
        }.distinctBy { it.id }

        // The cached row and state are only replaced when at least one item survived mapping. A
        // page of unusable entries keeps the previous row.
        if (contentItems.isNotEmpty()) {
            cacheStore.saveHomeRow("trakt_history", contentItems)
            traktHistoryItems.value = contentItems
        }
        // Any failure here is swallowed, and the history row has already been saved by this point.
        try { collectWatchedImdbIds(history) } catch (e: Throwable) { }
    }

    suspend fun syncTraktPlayback() {
        val playback = traktService.getPlayback(null)
        val bulkEntries = mutableListOf<WatchHistoryEntity>()
        val completedToDelete = mutableListOf<String>()

        for (item in playback) {
            // A missing timestamp, or one not in the exact millisecond "Z" form, falls back to the
            // current time. A new formatter is built for each item, so none is shared.
            val pausedAtEpoch = item.pausedAt?.let {
                try {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply {
                        timeZone = java.util.TimeZone.getTimeZone("UTC")
                    }
                    sdf.parse(it)?.time ?: System.currentTimeMillis()
                } catch (e: Exception) {
                    System.currentTimeMillis()
                }
            } ?: System.currentTimeMillis()

            when (item.type) {
                "movie" -> {
                    val movie = item.movie ?: continue
                    val ids = movie.ids
                    val contentId = ids.imdb ?: continue

                    // Playback at 90% or more counts as finished, so the entry is queued for
                    // removal instead of being saved.
                    if (item.progress >= 90.0) {
                        completedToDelete.add(contentId)
                    } else {
                        val local = contentRepository.findEntry(contentId)
                        val localProgress = if (local?.durationMs != null && local.durationMs > 0) {
                            (local.progressMs.toDouble() / local.durationMs * 100.0)
                        } else 0.0

                        // Trakt says user is further ahead than local → sync forward
                        if (item.progress > localProgress + 2.0 && local?.durationMs != null && local.durationMs > 0) {
                            // Only moves forward when Trakt leads by more than 2 points. For
                            // example, local 30% and Trakt 35% of 3600000 ms gives 1260000 ms,
                            // while Trakt at 31% leaves the entry as it is. A local entry with no
                            // usable duration is never changed.
                            val syncedProgressMs = ((item.progress / 100.0) * local.durationMs).toLong()
                            bulkEntries.add(
                                local.copy(
                                    progressMs = syncedProgressMs,
                                    lastWatched = pausedAtEpoch
                                )
                            )
                        } else if (local == null) {
                            // With no local entry the real length is unknown, so the Trakt percent
                            // is stored against a fixed 100000 ms duration. For example, 42.5%
                            // becomes 42500 ms of 100000 ms, which reads back as 42.5%.
                            bulkEntries.add(
                                WatchHistoryEntity(
                                    id = contentId,
                                    type = "movie",
                                    name = movie.title,
                                    poster = "https://images.metahub.space/poster/medium/$contentId/img",
                                    background = "https://images.metahub.space/background/medium/$contentId/img",
                                    progressMs = (item.progress * 1000.0).toLong(),
                                    durationMs = 100000L,
                                    lastWatched = pausedAtEpoch
                                )
                            )
                        }
                    }
                }
                "episode" -> {
                    val show = item.show ?: continue
                    val showId = show.ids.imdb ?: continue
                    val ep = item.episode ?: continue
                    val epId = "$showId:${ep.season}:${ep.number}"

                    if (item.progress >= 90.0) {
                        completedToDelete.add(epId)
                    } else {
                        val local = contentRepository.findEntry(epId)
                        val localProgress = if (local?.durationMs != null && local.durationMs > 0) {
                            (local.progressMs.toDouble() / local.durationMs * 100.0)
                        } else 0.0

                        if (item.progress > localProgress + 2.0 && local?.durationMs != null && local.durationMs > 0) {
                            val syncedProgressMs = ((item.progress / 100.0) * local.durationMs).toLong()
                            bulkEntries.add(
                                local.copy(
                                    progressMs = syncedProgressMs,
                                    lastWatched = pausedAtEpoch
                                )
                            )
                        } else if (local == null) {
                            bulkEntries.add(
                                WatchHistoryEntity(
                                    id = epId,
                                    type = "series",
                                    name = show.title,
                                    poster = "https://images.metahub.space/poster/medium/$showId/img",
                                    background = "https://images.metahub.space/background/medium/$showId/img",
                                    progressMs = (item.progress * 1000.0).toLong(),
                                    durationMs = 100000L,
                                    season = ep.season,
                                    episode = ep.number,
                                    lastWatched = pausedAtEpoch
                                )
                            )
                        }
                    }
                }
            }
        }
        // Both lists go in one call, and the call is made even when both are empty.
        contentRepository.saveHistoryEntries(bulkEntries, completedToDelete)
    }

}
