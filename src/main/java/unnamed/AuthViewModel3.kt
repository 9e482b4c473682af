/*
 * Keeps the e-mail, password and Google sign-in form state for the auth screen and runs sign-in,
 * sign-up and the Google token exchange through authRepo. Field edits and failed validation
 * rewrite uiState at once. Network calls run in viewModelScope, set isLoading or googleLoading
 * first and clear it on either outcome. errorMessageRes maps failures to string resources, and raw
 * server text is kept only for the generic case. Session status from the repository is shared
 * eagerly, and each Authenticated status clears the pending-confirmation banner that login or
 * signup may have set.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.auth.AccountDeleteState
import com.norteren.doevstream.tablet.ui.auth.AuthUiState
import io.github.jan.supabase.auth.status.SessionStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel3(
    val authRepo: AuthRepository2,
) : ViewModel() {

    /**
     * Every write replaces the whole AuthUiState through copy, so each change is a new value;
     * state is the read-only view of the same flow.
     */
    @JvmField
    val uiState = MutableStateFlow(AuthUiState())
    val state = uiState.asStateFlow()

    /**
     * Eagerly starts collecting the repository flow when the view model is built and keeps it
     * until viewModelScope ends; until the first emission the value is SessionStatus.Initializing.
     */
    @JvmField
    val sessionState =
        authRepo.sessionFlow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            SessionStatus.Initializing,
        )

    init {
        // Starts work as soon as the view model is built.
        // Every SignedIn emission clears the pending-confirmation banner, for the whole lifetime.
        viewModelScope.launch {
            // Collecting a StateFlow never completes, so this coroutine runs until viewModelScope
            // is cancelled.
            sessionState.collect { status ->
                if (status is SessionStatus.Authenticated) clearPendingConfirmation()
            }
        }
        // The account-delete state flow is built as in the TV model; nothing here reads it.
        MutableStateFlow<AccountDeleteState>(AccountDeleteState.Idle)
    }

    fun onEmailChange(v: String) {
        // Reads the current state and retries if another writer changed it before compareAndSet,
        // the same effect as update. Each keystroke also clears error and errorRes, so an old
        // message disappears as soon as the user types.
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(email = v, error = null, errorRes = null))) return
        }
    }

    fun onPasswordChange(v: String) {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(password = v, error = null, errorRes = null))) return
        }
    }

    fun onConfirmPasswordChange(v: String) {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(confirmPassword = v, error = null, errorRes = null))) return
        }
    }

    fun clearError() {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(error = null, errorRes = null))) return
        }
    }

    /**
     * The resend flags are reset along with the e-mail, so a later banner starts without a stale
     * resent or failed mark.
     */
    fun clearPendingConfirmation() {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(pendingConfirmationEmail = null, confirmationResent = false, resendFailed = false))) return
        }
    }

    fun login() {
        // The snapshot is taken once, so the coroutine sends these values even if the fields
        // change while the request runs.
        val s = uiState.value
        // Only the password length goes into the message, never the password itself.
        Log.w("AuthVM", LogRedactor.redact("login() ENTERED — pwLen=${s.password.length}"))
        // isBlank also rejects whitespace-only input, e.g. an email of "   ".
        if (s.email.isBlank() || s.password.isBlank()) {
            Log.w("AuthVM", LogRedactor.redact("login BLOCKED: email or password blank"))
            while (true) {
                val value = uiState.value
                // Only errorRes is set here; break leaves the loop and the following return skips
                // the request.
                if (uiState.compareAndSet(value, value.copy(errorRes = R.string.auth_err_required))) break
            }
            return
        }
        Log.w("AuthVM", LogRedactor.redact("login VALIDATION PASSED — calling authRepo.signIn"))
        viewModelScope.launch {
            // Clears any earlier error before the request, so an old message is not shown while
            // loading.
            uiState.update { it.copy(isLoading = true, error = null, errorRes = null) }
            // Only the email is trimmed; the password is sent exactly as typed, including any
            // spaces.
            authRepo.signIn(s.email.trim(), s.password)
                .onSuccess {
                    Log.w("AuthVM", LogRedactor.redact("login SUCCESS"))
                    // Success only ends loading; the new session reaches sessionState through the
                    // repository flow.
                    uiState.update { it.copy(isLoading = false) }
                }
                .onFailure { e ->
                    LogRedactor.logError("AuthVM", "login FAILURE: ${e.javaClass.simpleName} — ${e.message}", e)
                    // An unconfirmed email shows the pending-confirmation banner instead of an error.
                    val msg = e.message.orEmpty()
                    // Both the readable text and the code form are matched; in that case error and
                    // errorRes stay cleared from the start of the request.
                    if (msg.contains("Email not confirmed") || msg.contains("email_not_confirmed")) {
                        uiState.update { it.copy(isLoading = false, pendingConfirmationEmail = s.email.trim()) }
                    } else {
                        val res = errorMessageRes(e)
                        // The raw server detail (first 120 characters) only goes with the generic text.
                        val detail = if (res == R.string.auth_err_generic) e.message?.take(120) else null
                        // For a mapped error, detail is null and only the resource text remains,
                        // e.g. "Invalid login credentials" gives auth_err_credentials with error =
                        // null.
                        uiState.update { it.copy(isLoading = false, error = detail, errorRes = res) }
                    }
                }
        }
    }

    /**
     * Checks run in order (blank, mismatch, length) and the first failure wins, e.g. password
     * "abc" with confirmation "abd" reports the mismatch, not the short password.
     */
    fun signup() {
        val s = uiState.value
        Log.w("AuthVM", LogRedactor.redact("signup() ENTERED — pwLen=${s.password.length} confLen=${s.confirmPassword.length}"))
        if (s.email.isBlank() || s.password.isBlank()) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: email or password blank"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(errorRes = R.string.auth_err_required))) break
            }
            return
        }
        if (s.password != s.confirmPassword) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: passwords don't match"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(errorRes = R.string.auth_err_mismatch))) break
            }
            return
        }
        // The length counts characters of the untrimmed password: "12345" (5) is blocked, "123456"
        // (6) passes.
        if (s.password.length < 6) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: password < 6 chars (len=${s.password.length})"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(errorRes = R.string.auth_err_short))) break
            }
            return
        }
        Log.w("AuthVM", LogRedactor.redact("signup VALIDATION PASSED — calling authRepo.signUp"))
        // Trimmed once, so the same address goes to signUp and to pendingConfirmationEmail.
        val email = s.email.trim()
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null, errorRes = null) }
            authRepo.signUp(email, s.password)
                .onSuccess { hasSession ->
                    Log.w("AuthVM", LogRedactor.redact("signup SUCCESS hasSession=$hasSession"))
                    // No session means the e-mail has to be confirmed before signing in.
                    if (!hasSession) {
                        uiState.update { it.copy(isLoading = false, pendingConfirmationEmail = email) }
                    } else {
                        uiState.update { it.copy(isLoading = false) }
                    }
                }
                .onFailure { e ->
                    LogRedactor.logError("AuthVM", "signup FAILURE: ${e.javaClass.simpleName} — ${e.message}", e)
                    // Unlike login, an unconfirmed e-mail gets no banner here; errorMessageRes
                    // turns that message into auth_err_confirm_first.
                    val res = errorMessageRes(e)
                    val detail = if (res == R.string.auth_err_generic) e.message?.take(120) else null
                    uiState.update { it.copy(isLoading = false, error = detail, errorRes = res) }
                }
        }
    }

    fun onGoogleStarted() {
        while (true) {
            val value = uiState.value
            // googleLoading stays true until onGoogleResult resets it.
            if (uiState.compareAndSet(value, value.copy(error = null, errorRes = null, googleLoading = true))) return
        }
    }

    fun onGoogleResult(vv: GoogleSignInResult) {
        // Any result other than Success ends the attempt at once, without a network call, and
        // takes its resource from errorMessageRes.
        if (vv !is GoogleSignInResult.Success) {
            Log.i("AuthVM", LogRedactor.redact("google: $vv"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(error = null, errorRes = errorMessageRes(vv), googleLoading = false))) break
            }
            return
        }
        viewModelScope.launch {
            // Sets googleLoading again, so the flag is correct even if onGoogleStarted was not
            // called first.
            uiState.update { it.copy(googleLoading = true, error = null, errorRes = null) }
            authRepo.exchangeGoogleIdToken(vv.idToken, vv.nonce)
                .onSuccess {
                    Log.i("AuthVM", LogRedactor.redact("google sign-in SUCCESS"))
                    uiState.update { it.copy(googleLoading = false) }
                }
                .onFailure { e ->
                    Log.w("AuthVM", LogRedactor.redact("google sign-in FAILURE: ${e.javaClass.simpleName}"))
                    // Google failures always show one fixed resource and no raw detail; only the
                    // exception class name is logged.
                    uiState.update { it.copy(googleLoading = false, errorRes = R.string.google_err_failed) }
                }
        }
    }

    companion object {
        @JvmStatic
        fun errorMessageRes(cause: Throwable): Int {
            // A null message gives the generic text. The checks below are case-sensitive substring
            // tests, and the first match wins, e.g. "Password should be at least 6 characters"
            // gives auth_err_weak.
            val msg = cause.message ?: return R.string.auth_err_generic
            return when {
                "Invalid login credentials" in msg -> R.string.auth_err_credentials
                "Email not confirmed"       in msg -> R.string.auth_err_confirm_first
                "User already registered"   in msg -> R.string.auth_err_exists
                "Password should be"        in msg -> R.string.auth_err_weak
                else                               -> R.string.auth_err_generic
            }
        }
    }
}
