/*
 * Reads and writes per-profile playback settings in the user_settings table through the Supabase
 * client, and merges local preference flows into one stream. Saving stamps the row with the
 * authenticated subject and profile id, then upserts it. If that fails with an error that
 * shouldQueueForSync accepts, the same row is serialized and enqueued on the SyncQueue instead.
 * Errors come back as Result failures rather than being thrown.
 */
package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.flow.combine

class UserSettingsRepository(
    private val client: SupabaseClient,
    private val auth: AuthRepository2,
    private val remote: SyncQueue,
    private val settingsStore: AppPreferences,
) {
    /**
     * Emits Pair(Pair(storeValues, playbackValues), profileId) once every source has emitted, and
     * again on each later emission; array positions follow the argument order.
     */
    fun createSettingsFlow() = combine(
        combine(
            combine(
                settingsStore.localDataMigratedFlow, settingsStore.activeTraktTokenExpiryFlow,
                settingsStore.activeTraktAccessTokenFlow, settingsStore.autoplayPreviewsFlow,
                settingsStore.traktTokensMigratedFlow,
            ) { legacy, expiry, access, refresh, trakt ->
                arrayOf<Any?>(legacy, expiry, access, refresh, trakt)
            },
            combine(
                settingsStore.nextPopupSecondsFlow, settingsStore.autoplayCountdownSecondsFlow,
                settingsStore.seekStepSecondsFlow, settingsStore.activeTraktUsernameFlow,
                auth.sessionFlow,
            ) { popup, countdown, seek, username, authState ->
                arrayOf<Any?>(popup, countdown, seek, username, authState)
            },
            ::Pair,
        ),
        settingsStore.activeProfileIdFlow,
        ::Pair,
    )

    /**
     * Succeeds with null when no row matches the profile.
     */
    suspend fun fetchSettings(profileId: String): Result<PlaybackPreferencesRow?> = runCatching {
        client.from("user_settings")
            .select {
                filter { eq("profile_id", profileId) }
            }
            .decodeList<PlaybackPreferencesRow>()
            .firstOrNull()
    }

    suspend fun saveSettings(profileId: String, preferences: PlaybackPreferencesRow): Result<Unit> {
        val result = runCatching {
            val subject = auth.getSubject() ?: error("Not authenticated")

            val row = preferences.copy(subject = subject, profileId = profileId)
            client.from("user_settings").upsert(listOf(row)) {
                // Conflicting on profile_id makes a repeat save replace that profile's row instead
                // of adding another.
                onConflict = "profile_id"
            }
        }
        if (result.isFailure) {
            val throwable = result.exceptionOrNull()!!
            // Queue the write for a later sync when the network is unavailable
            if (throwable.shouldQueueForSync()) {
                // The subject is read again here; without one, nothing is queued.
                val subject = auth.getSubject()
                if (subject != null) {
                    val row = preferences.copy(subject = subject, profileId = profileId)
                    remote.enqueue(
                        "upsert",
                        "user_settings",
                        syncJson().encodeToString(PlaybackPreferencesRow.serializer(), row),
                        null
                    )
                }
            }
        }
        // Discards the upsert's return value; a queued write still returns the original failure.
        return result.map { }
    }

    companion object {
        @JvmField
        val SECONDS_SETTING_KEYS = listOf("next_popup_seconds", "autoplay_countdown_seconds", "seek_step_seconds")
    }
}
