/*
 * Sealed set of deletion phases: waiting, running, finished, or failed with a message to show.
 */
package com.norteren.doevstream.tablet.ui.auth

/** Progress of [AuthViewModel.deleteAccount]. */
sealed class AccountDeleteState {
    data object Idle : AccountDeleteState()
    data object Deleting : AccountDeleteState()
    data object Success : AccountDeleteState()
    data class Error(val message: String) : AccountDeleteState()
}
