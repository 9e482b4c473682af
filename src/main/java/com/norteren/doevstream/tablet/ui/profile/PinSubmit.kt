/*
 * Runs from a coroutine with the digits the user entered; the Result returned by setPin decides
 * the branch, and on failure pendingKidsEntry is left as it was.
 */
package com.norteren.doevstream.tablet.ui.profile

import androidx.compose.runtime.MutableState
import unnamed.Profile

// Saves the new PIN; on success enters the pending profile, otherwise shows the error.
internal suspend fun submitPin(
    kidsLockVm:           KidsLockViewModel,
    digits:               String,
    profile:              Profile,
    viewModel:            ProfileSelectorViewModel,
    onProfileSelected:    (Profile) -> Unit,
    strPinSaveFailed:     String,
    pendingKidsEntry:     MutableState<Profile?>,
    mandatoryError:       MutableState<String?>,
) {
    when {
        kidsLockVm.setPin(digits).isSuccess -> {
            pendingKidsEntry.value = null
            // onProfileSelected runs only inside selectProfile's callback, not directly after this
            // call.
            viewModel.selectProfile(profile) { onProfileSelected(profile) }
        }
        else -> mandatoryError.value = strPinSaveFailed
    }
}
