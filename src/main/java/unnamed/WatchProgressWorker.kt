package unnamed

import android.content.Context
import android.content.res.Configuration
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import kotlinx.coroutines.flow.first

/**
 * Fills a watch-history entry for one title from the given values, using the stored entry for
 * anything missing, and copies a resolved episode to the owner.
 */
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
        val existing = owner.historyRepository.getEntry(_cid)
        // A non-positive season or episode means unknown: use the stored entry's value, or 0 if
        // there is no entry.
        if (_s <= 0) {
            _s = existing?.season ?: 0
        }
        if (_e <= 0) {
            _e = existing?.episode ?: 0
        }
        // Only set the owner's position when it has no season yet and a real season was resolved.
        // The key looks like "abc:2:5".
        if (owner.season == 0 && _s > 0) {
            owner.season = _s
            owner.episode = _e
            owner.positionKey = "$_cid:$_s:$_e"
        }
        // Preserve the resume position only when the stored entry is the same episode.
        val progressMs =
            if (existing != null && existing.season == _s && existing.episode == _e) {
                existing.progressMs
            } else {
                0L
            }
        // An empty current source falls back to the stored source, then to an empty string.
        val src = owner.currentSource.ifEmpty { existing?.source ?: "" }

        // Relative TMDB image paths get the image base URL.
        val rawPoster = _pst
        // A value already starting with "http" is kept as is. A null or blank poster falls back to
        // the stored poster, then the stored background.
        val posterUrl =
            if (rawPoster != null && !rawPoster.isBlank()) {
                if (!rawPoster.startsWith("http")) "https://image.tmdb.org/t/p/w500" + rawPoster else rawPoster
            } else {
                null
            }
        val posterPath = posterUrl
            ?: existing?.poster
            ?: existing?.background

        // With clearStream set, the passed stream URL and info hash are dropped, and the stored
        // ones fill both fields.
        val entity =
            WatchHistoryEntity(
                id = _cid,
                type = _src,
                name = _ttl,
                poster = posterPath,
                background = existing?.background,
                progressMs = progressMs,
                durationMs = existing?.durationMs ?: 0L,
                season = _s,
                episode = _e,
                lastWatched = System.currentTimeMillis(),
                streamUrl = (if (clearStream) null else _su) ?: existing?.streamUrl,
                infoHash = (if (clearStream) null else _ih) ?: existing?.infoHash,
                episodeThumbnailUrl = _et ?: existing?.episodeThumbnailUrl,
                source = src,
            )
        owner.historyRepository.upsert(entity)
    }

    suspend fun deleteProfile(
        viewModel: ProfileSelectorViewModel,
        profileId: String,
        onDeleted: (Boolean) -> Unit,
    ) {
        // Retry until the swap succeeds so a concurrent state change is not overwritten.
        val state = viewModel._uiState
        var current: UiState
        do {
            current = state.value
        } while (!state.compareAndSet(current, current.copy(isLoading = true, error = null)))

        val result = viewModel.profileRepository.deleteProfile(profileId)
        if (result.isSuccess) {
            // Cleanup failures do not block the deletion.
            try {
                viewModel.profilePreferences.clearForProfile(profileId)
            } catch (e: Throwable) {
            }
            // All four deletes share one catch, so a failure skips the deletes after it.
            try {
                RoomExecutor.performSuspending(
                    HistoryStatement(profileId, 1.toByte()),
                    viewModel.historyRepository.dao.database,
                    false,
                    true,
                )
                viewModel.watchlistRepository.deleteForProfile(profileId)
                viewModel.favoritesRepository.deleteForProfile(profileId)
                viewModel.ratingsRepository.deleteForProfile(profileId)
            } catch (e: Throwable) {
            }
            // The callback learns whether the deleted profile was the active one.
            val wasActive = viewModel.profilePreferences.activeProfileId.first() == profileId
            if (wasActive) {
                viewModel.profilePreferences.clearActiveProfile()
            }
            viewModel.loadProfiles()
            onDeleted(wasActive)
        }

        val error: Throwable? = result.exceptionOrNull()
        if (error != null) {
            val message = error.message
            val errorText: String
            val context: Context = viewModel.context
            val formatArgs = arrayOf<Any>()
            val configuration: Configuration = context.resources.configuration
            val localConfiguration = Configuration(configuration)
            // Matching on the message text selects the last-profile string. Every other failure
            // gets the generic delete error.
            if (message != null && message.contains("Cannot delete last profile")) {
                errorText = ContextLocalizer.getString(
                    formatArgs,
                    0,
                    ContextLocalizer.resourcesFor(localConfiguration, context, localConfiguration),
                    R.string.profile_err_last,
                )
            } else {
                errorText = ContextLocalizer.getString(
                    formatArgs,
                    0,
                    ContextLocalizer.resourcesFor(localConfiguration, context, localConfiguration),
                    R.string.profile_err_delete,
                )
            }
            var updated: UiState
            // Same retry loop: loading ends and the error text is stored.
            do {
                updated = state.value
            } while (!state.compareAndSet(updated, updated.copy(isLoading = false, error = errorText)))
        }
    }
}
