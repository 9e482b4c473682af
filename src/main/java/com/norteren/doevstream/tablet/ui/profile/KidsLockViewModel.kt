package com.norteren.doevstream.tablet.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AccountRepository
import unnamed.AuthRepository2
import unnamed.GoogleSignInResult
import io.github.jan.supabase.auth.auth

/** Backs the Kids-mode app lock PIN. */
class KidsLockViewModel(
    private val accountRepo: AccountRepository,
    private val authRepo: AuthRepository2
) : ViewModel() {

    private val _pinState = MutableStateFlow<KidsPinState>(KidsPinState.Loading)
    val pinState: StateFlow<KidsPinState> = _pinState.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        // Reset on every refresh, so observers see Loading until the request settles.
        _pinState.value = KidsPinState.Loading
        viewModelScope.launch {
            // A Known PIN may be null, meaning no PIN is set, as after clearPin. Unavailable is
            // used only when the request fails and nothing was synced locally.
            _pinState.value = accountRepo.getAppPin().fold(
                onSuccess = { KidsPinState.Known(hash = it) },
                onFailure = {
                    // Request failed — fall back to the last synced PIN, if any.
                    val localPin = accountRepo.syncedAppPin.value
                    if (localPin != null) KidsPinState.Known(hash = localPin) else KidsPinState.Unavailable
                }
            )
        }
    }

    suspend fun setPin(pin: String): Result<Unit> {
        // The trimmed value is both sent and cached, so the local state matches what was stored.
        val normalized = pin.trim()
        return accountRepo.setAppPin(normalized).onSuccess {
            // State changes only on success. A failed save leaves the previous PIN in place.
            _pinState.value = KidsPinState.Known(normalized)
        }
    }

    /** Removes the app PIN. */
    suspend fun clearPin(): Result<Unit> =
        accountRepo.setAppPin(null).onSuccess {
            _pinState.value = KidsPinState.Known(null)
        }

    /** The signed-in account's email, if any. */
    fun getCurrentUserEmail(): String? = authRepo.sessionStore.auth.currentUserOrNull()?.email

    /** Whether the account signs in only via Google. */
    fun isGoogleOnlyAccount(): Boolean = authRepo.isGoogleOnly()

    /**
     * Reauthenticate with the signed-in account's email + [password]. The account handled here
     * is always the signed-in one.
     */
    suspend fun reauthenticate(password: String): Boolean {
        // Without a signed-in email there is nothing to check against, so it fails without calling
        // signIn.
        val email = getCurrentUserEmail() ?: return false
        return authRepo.signIn(email, password).isSuccess
    }

    /**
     * Reauthenticate with a Google sign-in [result], the way [reauthenticate] does for
     * email/password. Returns the failure-message resource id, -1 when cancelled, or null on success.
     */
    suspend fun reauthenticateWithGoogle(result: GoogleSignInResult): Int? = when (result) {
        is GoogleSignInResult.Success -> {
            val email = getCurrentUserEmail()
            when {
                email == null -> R.string.google_err_failed
                // A Google account other than the signed-in one is rejected, ignoring case, before
                // any token exchange.
                !result.email.equals(email, ignoreCase = true) -> R.string.google_err_other_account
                authRepo.exchangeGoogleIdToken(result.idToken, result.nonce).isFailure -> R.string.google_err_failed
                else -> null
            }
        }
        // -1 is not a resource id, so it marks cancellation apart from the error messages.
        GoogleSignInResult.Cancelled -> -1
        GoogleSignInResult.NoAccount -> R.string.google_err_no_account
        GoogleSignInResult.Unavailable -> R.string.google_err_unavailable
        else -> R.string.google_err_failed
    }
}
