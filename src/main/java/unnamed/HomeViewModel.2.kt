package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.TraktHistoryItem
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeViewModel(
    private val context: Context,
    private val tmdbService: TmdbService,
    private val watchedRepository: WatchedRepository,
    private val preferenceStore: PreferenceStore,
    private val traktService: TraktService,
    private val traktLinkRepository: TraktLinkRepository,
    private val settingsSyncRepository: SettingsSyncRepository,
    private val settingsSyncStatus: SettingsSyncStatus,
) : BaseViewModel() {

    /**
     * The values are parsed with Instant.parse, so they must be ISO-8601 instants.
     */
    private val exclusionTimes = linkedMapOf<String, String>()

    suspend fun syncSettings(profileId: String) {
        settingsSyncStatus.inProgress = true
        try {
            val result = settingsSyncRepository.pull(profileId)
            result.exceptionOrNull()?.let {
                Log.w("HomeViewModel", LogSanitizer.sanitize("SettingsSync: pull failed for profileId=$profileId — ${it.message}"))
            }
            // On a failed pull, local settings and the selection are left untouched.
            if (result.isFailure) return
            val remote = result.getOrNull()
            // No remote copy yet: reset to defaults but keep the current selection, then push the
            // local settings so the remote copy gets created.
            if (remote == null) {
                applySettings(AppSettings.defaults())
                val selection = preferenceStore.selection.first()
                if (!selection.isBlank()) {
                    preferenceStore.saveSelection(selection)
                }
                settingsSyncStatus.profileId = profileId
                val upload = settingsSyncRepository.push(profileId, settingsSyncRepository.localSettings().first())
                upload.exceptionOrNull()?.let {
                    Log.w("HomeViewModel", LogSanitizer.sanitize("SettingsSync: upload failed — ${it.message}"))
                }
                return
            }
            preferenceStore.importData(remote.data)
            preferenceStore.saveSelection(remote.selection)
            applySettings(AppSettings.from(remote))
            val keys = remote.values
            settingsSyncStatus.profileId = profileId
            // Push the local settings when the remote copy lacks any synced key
            if (SettingsSyncRepository.REQUIRED_KEYS.any { keys == null || !keys.containsKey(it) }) {
                val upload = settingsSyncRepository.push(profileId, settingsSyncRepository.localSettings().first())
                upload.exceptionOrNull()?.let {
                    Log.w("HomeViewModel", LogSanitizer.sanitize("SettingsSync: upload failed — ${it.message}"))
                }
            }
            Log.d("HomeViewModel", LogSanitizer.sanitize("SettingsSync: pulled settings for profileId=$profileId"))
        } finally {
            // Runs on every exit path, including the early returns after a failed pull, so
            // inProgress is always reset and lastSyncAt is stamped even when nothing was applied.
            settingsSyncStatus.lastSyncAt = System.currentTimeMillis()
            settingsSyncStatus.inProgress = false
        }
    }

    suspend fun pullTraktLink(profileId: String) {
        val result = traktLinkRepository.pull(profileId)
        val remote = result.getOrNull()
        // A successful pull with no remote link saves nothing.
        if (remote != null) {
            val expiresAt = remote.expiresAt
            val expiresAtMillis = if (expiresAt != null && !expiresAt.isBlank()) {
                try {
                    Instant.parse(expiresAt).toEpochMilli()
                } catch (e: Exception) {
                    0L
                }
            } else {
                0L
            }
            // A missing or unparseable expiry becomes 0 millis, so the result clamps to 0 and the
            // tokens are stored as already expired. For example, an expiry 90 s ahead gives 90,
            // and a past one gives 0.
            val expiresInSeconds = ((expiresAtMillis - System.currentTimeMillis()) / 1000L)
                .coerceAtLeast(0L)
                .coerceAtMost(Int.MAX_VALUE.toLong())
                .toInt()
            preferenceStore.saveTraktTokens(profileId, remote.accessToken, remote.refreshToken, expiresInSeconds)
            remote.username?.let { preferenceStore.saveTraktUsername(profileId, it) }
            Log.d("HomeViewModel", LogSanitizer.sanitize("TraktSync: pulled trakt link for profileId=$profileId"))
        }
        result.exceptionOrNull()?.let {
            Log.w("HomeViewModel", LogSanitizer.sanitize("TraktSync: pull failed for profileId=$profileId — ${it.message}"))
        }
    }

    suspend fun collectWatchedImdbIds(history: List<TraktHistoryItem>) {
        val ids = mutableListOf<String>()
        for (item in history) {
            when {
                item.type == "movie" ->
                    item.movie?.ids?.imdb?.let { ids.add(it) }
                item.type == "episode" -> {
                    val imdbId = item.show?.ids?.imdb ?: continue
                    val ep = item.episode ?: continue
                    // Episode ids take the form "<showImdb>:<season>:<number>", e.g. ":2:5" after
                    // the show id. Other item types and entries without ids are skipped.
                    ids.add("$imdbId:${ep.season}:${ep.number}")
                }
            }
        }
        // This is called even when no ids were collected.
        watchedRepository.saveWatched(WatchedSource.TRAKT, ids)
    }

    suspend fun clearStaleExclusions(excluded: Set<String>, watchedIds: Set<String>, isLoggedIn: Boolean): Set<String> {
        // When logged out, every exclusion is kept unchanged.
        if (!isLoggedIn || excluded.isEmpty()) return excluded

        val result = mutableSetOf<String>()
        val cleared = mutableListOf<String>()

        for (id in excluded) {
            val excludedAt = exclusionTimes[id]?.let {
                runCatching { Instant.parse(it) }.getOrNull()
            }
            val inTraktHistory = id in watchedIds

            // Only ids in Trakt history are checked: an exclusion is cleared when
            // Trakt's last_watched_at is after the time the item was excluded
            val traktActivity = if (inTraktHistory) {
                val progress = getShowProgress(id)
                progress?.lastWatchedAt?.let {
                    runCatching { Instant.parse(it) }.getOrNull()
                }
            } else {
                null
            }
            // A missing or unparseable exclusion time keeps the id excluded. Equal timestamps do
            // not clear, because isAfter is strict.
            val shouldClear =
                excludedAt != null && traktActivity != null && traktActivity.isAfter(excludedAt)
            Log.d("HomeViewModel", LogSanitizer.sanitize("CW exclusion check: $id excludedAt=$excludedAt traktLastWatchedAt=$traktActivity inTraktHistory=$inTraktHistory -> ${if (shouldClear) "CLEARING" else "stays excluded"}"))

            if (shouldClear) cleared.add(id) else result.add(id)
        }

        if (cleared.isNotEmpty()) {
            Log.d("HomeViewModel", LogSanitizer.sanitize("CW exclusion policy: clearing ${cleared.size} stale exclusion(s) with newer Trakt progress: $cleared"))
            // Clearing is launched without being awaited, and the returned set already omits these
            // ids.
            cleared.forEach { id ->
                viewModelScope.launch { clearCwExclusion(id) }
            }
        }

        return result
    }

}
