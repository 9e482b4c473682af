/*
 * Saves a profile through the view model's repository and mirrors the outcome in uiState. The
 * state is first marked as saving with its error cleared. A successful result reloads the profiles
 * and runs callback, while a failed one sets isSaving back to false with the localized
 * profile_err_save message.
 */
package unnamed

import android.content.res.Configuration
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel

internal suspend fun saveProfile(
    owner: ProfileSelectorViewModel,
    contentType: String,
    contentId: String,
    searchQuery: String,
    name: String,
    includeAll: Boolean,
    extra: Int?,
    extra2: String,
    extraText: String,
    callback: Function0<*>
) {
    // Mark the state as saving and clear any previous error
    while (true) {
        // Each state change reads, copies and swaps in a loop: if uiState changed between the read
        // and compareAndSet, the swap fails and the copy is redone from the newer value, so no
        // concurrent update is lost.
        val current = owner.uiState.value
        val newState = current.copy(isSaving = true, errorMessage = null)
        if (owner.uiState.compareAndSet(current, newState)) break
    }
    val result = owner.profileRepository.updateProfile(contentType, contentId, searchQuery, name, includeAll, extra, extra2, extraText)
    if (result.isSuccess) {
        owner.loadProfiles()
        callback.invoke()
    }
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        while (true) {
            val current = owner.uiState.value
            val ctx = owner.context
            val configuration = Configuration(ctx.resources.configuration)
            val message = ResourceStrings.getString(
                emptyArray<Any>(),
                0,
                ResourceStrings.localize(configuration, ctx, configuration),
                R.string.profile_err_save
            )
            val newState = current.copy(isSaving = false, errorMessage = message)
            if (owner.uiState.compareAndSet(current, newState)) break
        }
    }
}
