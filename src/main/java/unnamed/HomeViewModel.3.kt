package unnamed

import android.content.Context
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import com.norteren.doevstream.core.ui.model.ContentItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class HomeViewModel(
    private val context: Context,
    private val addonRepository: AddonRepository,
    private val contentRepository: ContentRepository,
    private val tmdbService: TmdbService,
    private val cacheRepository: CacheRepository,
    private val dispatchers: AppPreferences,
    private val traktService: TraktService,
    private val addonRepository2: CatalogRepository,
    private val authStore: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val cacheStore: UserSettingsRepository,
    private val logger: CwExcludedRepository,
    private val genreRepository: TraktSyncManager,
    private val analytics: CertificationRepository
) : BaseViewModel() {

    private val loadingFlow = MutableStateFlow(false)

    private val errorFlow2 = MutableStateFlow<String?>(null)

    private val detailFlow = MutableStateFlow(emptyList<ContentRow>())

    private var currentJob: SharedScope? = null
    private val addonRowsFlow = MutableStateFlow(listOf<ContentRow>())
    private val upcomingMoviesFlow = MutableStateFlow(listOf<ContentItem>())
    private val upcomingShowsFlow = MutableStateFlow(listOf<ContentItem>())
    private var retryCount = 0
    private var pendingIds: Set<String> = emptySet()

    private val cacheMap = mutableMapOf<String, CwState>()

    private suspend fun buildMovieItem(item: TmdbDiscoverItem): ContentItem? {
        val imdbId = try {
            tmdbService.getMovieExternalIds(item.id).imdbId
        } catch (e: Throwable) {
            null
        }
        // Ids are IMDb ids, so a title whose external-id lookup fails or returns no IMDb id is
        // left out rather than shown under its TMDB id.
        if (imdbId.isNullOrBlank()) return null
        val title = item.title ?: item.name ?: return null
        // A zero vote average means unrated and yields no rating. Otherwise it is one decimal with
        // a dot in any locale, e.g. 7.25 becomes "7.3".
        return ContentItem(
            id = imdbId,
            type = "movie",
            name = title,
            poster = item.posterPath?.let { "https://image.tmdb.org/t/p/w500$it" },
            background = item.backdropPath?.let { "https://image.tmdb.org/t/p/original$it" },
            description = item.overview,
            year = item.releaseDate?.take(4),
            imdbRating = if (item.voteAverage > 0) String.format(Locale.ROOT, "%.1f", item.voteAverage) else null
        )
    }

    private suspend fun buildSeriesItem(item: TmdbDiscoverItem): ContentItem? {
        val imdbId = try {
            tmdbService.getTvExternalIds(item.id).imdbId
        } catch (e: Throwable) {
            null
        }
        if (imdbId.isNullOrBlank()) return null
        // Series use name before title, the reverse of movies.
        val title = item.name ?: item.title ?: return null
        return ContentItem(
            id = imdbId,
            type = "series",
            name = title,
            poster = item.posterPath?.let { "https://image.tmdb.org/t/p/w500$it" },
            background = item.backdropPath?.let { "https://image.tmdb.org/t/p/original$it" },
            description = item.overview,
            year = item.firstAirDate?.take(4),
            imdbRating = if (item.voteAverage > 0) String.format(Locale.ROOT, "%.1f", item.voteAverage) else null
        )
    }

    private suspend fun refreshContent(key: String) {
        // Each sync step is best effort; a failure does not stop the following ones.
        try { genreRepository.refreshExpiredTokens() } catch (e: Throwable) {}
        // Token refresh runs even without an account. Every later step, including the cache reset,
        // is skipped when the stored value is null or blank.
        val acct = dispatchers.observeKey(key).first()
        if (acct.isNullOrBlank()) return
        try { syncTraktPlayback() } catch (e: Throwable) {}
        try { syncWatchlist() } catch (e: Throwable) {}
        try { refreshCalendar() } catch (e: Throwable) {}
        try { syncTraktHistory() } catch (e: Throwable) {}
        try { syncWatched(key) } catch (e: Throwable) {}
        // Runs even if every sync above failed.
        resetCache()
    }


    private suspend fun refreshCalendar() {
        // Uses today in the device time zone. Locale.US keeps the digits ASCII for the API.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val movies = traktService.getCalendarMovies(startDate = today, days = 90)
        if (movies.isNotEmpty()) {
            val items = movies.mapNotNull { entry ->
                val imdb = entry.movie.ids.imdb ?: return@mapNotNull null
                ContentItem(
                    id = imdb, type = "movie", name = entry.movie.title,
                    poster = "https://images.metahub.space/poster/medium/$imdb/img",
                    background = "https://images.metahub.space/background/medium/$imdb/img",
                    description = entry.released?.let { ResourceResolver.format(context, com.norteren.doevstream.R.string.home_releases, formatDate(it)) },
                    year = entry.movie.year?.toString()
                )
            }
            // An empty result keeps the previously cached row and flow value.
            if (items.isNotEmpty()) {
                cacheStore.saveHomeRow("trakt_upcoming_movies", items)
                upcomingMoviesFlow.value = items
            }
        }
        // Shows look 30 days ahead, movies 90.
        val shows = traktService.getCalendarShows(startDate = today, days = 30)
        if (shows.isNotEmpty()) {
            // Shows lacking an IMDb id still group under their Trakt id, but are then dropped
            // below.
            val grouped = shows.groupBy { entry ->
                entry.show.ids.imdb ?: "trakt:${entry.show.ids.trakt}"
            }
            // One item per show, built from its earliest upcoming episode.
            val items = grouped.values.mapNotNull { episodes ->
                val next = episodes.minByOrNull { it.firstAired ?: "" } ?: return@mapNotNull null
                val imdb = next.show.ids.imdb ?: return@mapNotNull null
                // Episode numbers are zero-padded to two digits, e.g. season 1 episode 5 gives
                // "S01E05".
                ContentItem(
                    id = imdb, type = "series", name = next.show.title,
                    poster = "https://images.metahub.space/poster/medium/$imdb/img",
                    background = "https://images.metahub.space/background/medium/$imdb/img",
                    description = "S${next.episode.season.toString().padStart(2, '0')}E${next.episode.number.toString().padStart(2, '0')}" +
                            (next.firstAired?.let { " • ${formatDate(it.take(10))}" } ?: ""),
                    year = next.show.year?.toString()
                )
            }
            if (items.isNotEmpty()) {
                cacheStore.saveHomeRow("trakt_upcoming_shows", items)
                upcomingShowsFlow.value = items
            }
        }
    }


}
