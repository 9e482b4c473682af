package unnamed

import kotlinx.coroutines.flow.first

/** The id of the active profile, which the per-profile repositories key their rows by. */
class ProfileSource(private val appPreferences: AppPreferences) {
    /** Null when no profile is active. */
    suspend fun currentProfileId(): String? = appPreferences.activeProfileIdFlow.first()
}
