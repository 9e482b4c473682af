/*
 * Deletes a profile for ProfileSelectorViewModel. It marks the UI state loading and asks the
 * repository to delete the profile. On success it clears that profile's preferences, history,
 * watchlist, favorites and ratings, drops it as the active profile when it was active, reloads the
 * profiles and passes that flag to onDeleted. On failure it ends loading with a localized error
 * message.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import kotlinx.coroutines.flow.first

/** The profile view model's profile deletion (moved out of WatchProgressWorker, where R8 had merged it). */
class ProfileDeleteTask {
    suspend fun deleteProfile(
        viewModel: ProfileSelectorViewModel,
        profileId: String,
        onDeleted: (Boolean) -> Unit,
    ) {
        val state = viewModel._uiState
        var current: UiState
        // This compare-and-set loop rereads the value and retries until no other update slipped in
        // between the read and the write, so the loading flag and the cleared error are never lost
        // to a concurrent change.
        do {
            current = state.value
        } while (!state.compareAndSet(current, current.copy(isLoading = true, error = null)))

        // The error branch below runs only when exceptionOrNull gives a throwable, so a successful
        // delete never reaches it.
        val result = viewModel.profileRepository.deleteProfile(profileId)
        if (result.isSuccess) {
            // Cleanup failures do not block the deletion.
            try {
                viewModel.profilePreferences.clearForProfile(profileId)
            } catch (e: Throwable) {
            }
            // Each delete has its own catch, so one failure does not skip the others.
            try {
                RoomExecutor.performSuspending(
                    HistoryStatement(profileId, 1.toByte()),
                    viewModel.historyRepository.dao.database,
                    false,
                    true,
                )
            } catch (e: Throwable) {
            }
            try {
                viewModel.watchlistRepository.deleteForProfile(profileId)
            } catch (e: Throwable) {
            }
            try {
                viewModel.favoritesRepository.deleteForProfile(profileId)
            } catch (e: Throwable) {
            }
            try {
                viewModel.ratingsRepository.deleteForProfile(profileId)
            } catch (e: Throwable) {
            }
            // The stored active id is read before loadProfiles runs, and the same flag is handed
            // to onDeleted.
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
            // The message picks the text: "Cannot delete last profile" gives profile_err_last,
            // while any other message, or a null one, gives profile_err_delete.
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
            // This is the same retrying update as at the start; it ends loading and sets the text,
            // keeping the other fields as they currently are.
            do {
                updated = state.value
            } while (!state.compareAndSet(updated, updated.copy(isLoading = false, error = errorText)))
        }
    }
}
