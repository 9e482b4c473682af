/*
 * Exposes the stored kids PIN as a read-only state flow, which starts at Loading and is filled by
 * refresh() from init. setPin and clearPin write through authRepository and change the flow only
 * when the write succeeds, so the published value tracks what was stored. The two reauthenticate
 * methods confirm the signed-in user, either by a password sign-in or by a Google token whose
 * email must match the current session user.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import io.github.jan.supabase.auth.auth
import androidx.lifecycle.ViewModel
import com.norteren.doevstream.tablet.ui.profile.KidsPinState

class ProfilePinViewModel(
    private val authRepository: AccountRepository,
    private val accountRepository: AuthRepository2
) : ViewModel() {

    private val pinState = MutableStateFlow<KidsPinState>(KidsPinState.Loading)

    @JvmField
    val state: StateFlow<KidsPinState> = pinState.asStateFlow()

    init {
        refresh()
    }

    /** Saves the trimmed [pin] and publishes it once the save succeeded. */
    suspend fun setPin(pin: String): Result<Unit> {
        val secret = pin.trim()
        val result = this.authRepository.setAppPin(secret)
        if (result.isSuccess) this.pinState.value = KidsPinState.Known(secret)
        return result
    }

    /**
     * Clearing stores null, which the state reports as Known(null), the same value a missing or
     * unreadable PIN produces.
     */
    suspend fun clearPin(): Result<Unit> {
        val result = this.authRepository.setAppPin(null)
        if (result.isSuccess) this.pinState.value = KidsPinState.Known(null)
        return result
    }

    /** Re-authenticates with [password]. True only when the email + password match. */
    suspend fun reauthenticate(password: String): Boolean {
        val email = this.accountRepository.sessionStore.auth.currentUserOrNull()?.email ?: return false
        return this.accountRepository.signIn(email, password).isSuccess
    }

    /**
     * Returns null on success, -1 when the user cancelled, and otherwise a string resource id for
     * the error message.
     */
    suspend fun reauthenticateWithGoogle(result: GoogleSignInResult): Int? {
        if (result !is GoogleSignInResult.Success) {
            return when (result) {
                GoogleSignInResult.Cancelled -> -1
                GoogleSignInResult.NoAccount -> R.string.google_err_no_account
                GoogleSignInResult.Unavailable -> R.string.google_err_unavailable
                else -> R.string.google_err_failed
            }
        }
        val expected = this.accountRepository.sessionStore.auth.currentUserOrNull()?.email
            ?: return R.string.google_err_failed
        // Emails are compared ignoring case, so a differently capitalised address still matches,
        // while a different account is rejected before any token exchange.
        if (!result.email.equals(expected, ignoreCase = true))
            return R.string.google_err_other_account
        return if (this.accountRepository.exchangeGoogleIdToken(result.idToken, result.nonce).isSuccess) null
        else R.string.google_err_failed
    }

    fun refresh() {
        // Loading until the fetch settles. A failed fetch publishes Known(null), the same as having no pin.
        this.pinState.value = KidsPinState.Loading
        viewModelScope.launch {
            val stored = authRepository.getAppPin()
                .fold(onSuccess = { it }, onFailure = { null })
            pinState.value = KidsPinState.Known(stored)
        }
    }
}
