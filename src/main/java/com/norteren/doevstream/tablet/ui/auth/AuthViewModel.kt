/*
 * A ViewModel drives email sign-in, sign-up, Google sign-in, confirmation-email resend, sign-out
 * and account deletion through AuthRepository2. Form and progress state are exposed as one
 * StateFlow of AuthUiState, and deletion progress as a separate flow. Input handlers copy text
 * into that state and clear errors. Action methods check a snapshot of the state synchronously,
 * then launch a coroutine that sets a loading flag, awaits a Result from the repository and maps
 * success or failure back into state. Session status is shared eagerly, and an Authenticated
 * status clears the pending-confirmation banner.
 */
package com.norteren.doevstream.tablet.ui.auth

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AuthRepository2
import unnamed.errorMessageRes
import unnamed.GoogleSignInResult
import unnamed.LogRedactor

class AuthViewModel(
    private val authRepository: AuthRepository2,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AuthUiState())
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    /**
     * Eagerly starts collection when the ViewModel is built, so the init collector sees every
     * status. The value is Initializing until the repository's flow emits.
     */
    val sessionStatus: StateFlow<SessionStatus> =
        authRepository.sessionFlow
            .stateIn(viewModelScope, SharingStarted.Eagerly, SessionStatus.Initializing)

    init {
        // Clear any pending confirmation notice when the user successfully signs in.
        viewModelScope.launch {
            // This collector runs for the life of viewModelScope. Each Authenticated emission,
            // including repeats, clears the banner again.
            sessionStatus.collect { status ->
                if (status is SessionStatus.Authenticated) clearPendingConfirmation()
            }
        }
    }

    /**
     * Every edit clears both error fields, so a stale message disappears as soon as the user
     * types.
     */
    fun onEmailChanged(value: String) = _uiState.update { it.copy(email = value, error = null, errorRes = null) }
    fun onPasswordChanged(value: String) = _uiState.update { it.copy(password = value, error = null, errorRes = null) }
    fun onConfirmPasswordChanged(value: String) =
        _uiState.update { it.copy(confirmPassword = value, error = null, errorRes = null) }

    fun clearError() = _uiState.update { it.copy(error = null, errorRes = null) }

    fun onGoogleStarted() = _uiState.update { it.copy(googleLoading = true, error = null, errorRes = null) }

    fun onGoogleResult(result: GoogleSignInResult) {
        // Non-success results never reach the repository. Their message resource comes from
        // errorMessageRes(result), and the free-text error is cleared.
        if (result !is GoogleSignInResult.Success) {
            Log.i("AuthVM", LogRedactor.redact("google: $result"))
            _uiState.update {
                it.copy(
                    googleLoading = false,
                    error = null,
                    errorRes = errorMessageRes(result),
                )
            }
            return
        }
        viewModelScope.launch {
            // The flag is set here as well, so the spinner shows even when onGoogleStarted was not
            // called first.
            _uiState.update { it.copy(googleLoading = true, error = null, errorRes = null) }
            authRepository.exchangeGoogleIdToken(result.idToken, result.nonce)
                .onSuccess {
                    Log.i("AuthVM", LogRedactor.redact("google sign-in SUCCESS"))
                    _uiState.update { it.copy(googleLoading = false) }
                }
                .onFailure { e ->
                    Log.w("AuthVM", LogRedactor.redact("google sign-in FAILURE: ${e.javaClass.simpleName}"))
                    _uiState.update {
                        it.copy(
                            googleLoading = false,
                            errorRes = R.string.google_err_failed,
                        )
                    }
                }
        }
    }

    fun login() {
        // The state is captured once, so edits made while the request runs do not change what is
        // sent. This same snapshot's trimmed email later fills the banner.
        val state = _uiState.value
        Log.w("AuthVM", LogRedactor.redact("login() ENTERED — pwLen=${state.password.length}"))
        // isBlank also rejects whitespace-only input such as "   ".
        if (state.email.isBlank() || state.password.isBlank()) {
            Log.w("AuthVM", LogRedactor.redact("login BLOCKED: email or password blank"))
            _uiState.update { it.copy(errorRes = R.string.auth_err_required) }
            return
        }
        Log.w("AuthVM", LogRedactor.redact("login VALIDATION PASSED — calling authRepo.signIn"))
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null, errorRes = null) }
            // Only the email is trimmed; the password is sent exactly as typed.
            authRepository.signIn(state.email.trim(), state.password)
                .onSuccess {
                    Log.w("AuthVM", LogRedactor.redact("login SUCCESS"))
                    _uiState.update { it.copy(isLoading = false) }
                }
                .onFailure { e ->
                    LogRedactor.logError("AuthVM", "login FAILURE: ${e.javaClass.simpleName} — ${e.message}", e)
                    // A null message becomes empty, so neither check matches and the error goes
                    // through friendlyError.
                    val msg = e.message.orEmpty()
                    // An unconfirmed email shows the pending-confirmation banner instead of
                    // a generic error. Both message variants are matched.
                    val isUnconfirmed = msg.contains("Email not confirmed") ||
                        msg.contains("email_not_confirmed")
                    // The error fields were already cleared when loading started, so only the
                    // banner is set on this path.
                    if (isUnconfirmed) {
                        _uiState.update {
                            it.copy(isLoading = false, pendingConfirmationEmail = state.email.trim())
                        }
                    } else {
                        val res = friendlyError(e)
                        // Raw text is shown only for the generic resource, cut to 120 characters.
                        // For example, "Invalid login credentials" maps to auth_err_credentials
                        // and leaves detail null.
                        val detail = if (res == R.string.auth_err_generic) {
                            e.message?.take(120)
                        } else null
                        _uiState.update { it.copy(isLoading = false, error = detail, errorRes = res) }
                    }
                }
        }
    }

    fun signup() {
        val state = _uiState.value
        Log.w("AuthVM", LogRedactor.redact("signup() ENTERED — pwLen=${state.password.length} confLen=${state.confirmPassword.length}"))
        if (state.email.isBlank() || state.password.isBlank()) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: email or password blank"))
            _uiState.update { it.copy(errorRes = R.string.auth_err_required) }
            return
        }
        // The checks run in order: blank, then mismatch, then length. For example, "abc"/"abc"
        // passes this check but fails the next one, since 3 < 6.
        if (state.password != state.confirmPassword) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: passwords don't match"))
            _uiState.update { it.copy(errorRes = R.string.auth_err_mismatch) }
            return
        }
        // length counts UTF-16 chars, not characters as the user sees them.
        if (state.password.length < 6) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: password < 6 chars (len=${state.password.length})"))
            _uiState.update { it.copy(errorRes = R.string.auth_err_short) }
            return
        }
        Log.w("AuthVM", LogRedactor.redact("signup VALIDATION PASSED — calling authRepo.signUp"))
        viewModelScope.launch {
            val email = state.email.trim()
            _uiState.update { it.copy(isLoading = true, error = null, errorRes = null) }
            authRepository.signUp(email, state.password)
                .onSuccess { hasSession ->
                    Log.w("AuthVM", LogRedactor.redact("signup SUCCESS hasSession=$hasSession"))
                    // A false hasSession from signUp means no session was created yet, so the
                    // trimmed email goes into the banner instead of signing in.
                    if (!hasSession) {
                        // Email confirmation required — show confirm notice.
                        _uiState.update { it.copy(isLoading = false, pendingConfirmationEmail = email) }
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
                .onFailure { e ->
                    LogRedactor.logError("AuthVM", "signup FAILURE: ${e.javaClass.simpleName} — ${e.message}", e)
                    // This uses the same mapping as login. Here "Email not confirmed" yields
                    // auth_err_confirm_first, because signup has no banner check.
                    val res = friendlyError(e)
                    val detail = if (res == R.string.auth_err_generic) {
                        e.message?.take(120)
                    } else null
                    _uiState.update { it.copy(isLoading = false, error = detail, errorRes = res) }
                }
        }
    }

    /** Clears the pending-confirmation banner. */
    fun clearPendingConfirmation() =
        _uiState.update { it.copy(pendingConfirmationEmail = null, confirmationResent = false, resendFailed = false) }

    /**
     * Re-sends the signup confirmation email to [AuthUiState.pendingConfirmationEmail]
     * through [AuthRepository2.resendSignupCode].
     */
    fun resendConfirmationEmail() {
        // Without a pending email there is nothing to resend, so the call does nothing.
        val email = _uiState.value.pendingConfirmationEmail ?: return
        viewModelScope.launch {
            // Both result flags are reset before the request, so the previous outcome is hidden
            // while resending runs.
            _uiState.update { it.copy(confirmationResent = false, resendFailed = false, resending = true) }
            authRepository.resendSignupCode(email)
                .onSuccess { _uiState.update { it.copy(confirmationResent = true, resending = false) } }
                .onFailure { _uiState.update { it.copy(resendFailed = true, resending = false) } }
        }
    }

    /**
     * The Job is returned so callers can join it and wait for sign-out to finish.
     */
    fun logout(): Job = viewModelScope.launch {
        authRepository.signOut()
    }

    /**
     * This suspends until the repository stores the three session values, and returns its Result
     * unchanged.
     */
    suspend fun applySession(session: AuthSession): Result<Unit> =
        authRepository.storeSession(session.accessToken, session.refreshToken, session.expiresIn)

    /** Currently signed-in user's email, or null when no session. Reads the
     *  Supabase client's cached current user. */
    fun getCurrentUserEmail(): String? =
        authRepository.sessionStore.auth.currentUserOrNull()?.email

    /**
     * Deletion progress is kept apart from the form state, so form edits and clearError never
     * touch it.
     */
    private val _deleteState = MutableStateFlow<AccountDeleteState>(AccountDeleteState.Idle)
    val deleteState: StateFlow<AccountDeleteState> = _deleteState.asStateFlow()

    /**
     * Permanently deletes the signed-in account. On success the deleteState
     * transitions to [AccountDeleteState.Success].
     */
    fun deleteAccount() {
        viewModelScope.launch {
            // Deleting is shown for the whole call. A failure without a message falls back to
            // "Unknown error".
            _deleteState.value = AccountDeleteState.Deleting
            authRepository.deleteAccount()
                .onSuccess { _deleteState.value = AccountDeleteState.Success }
                .onFailure { e ->
                    _deleteState.value = AccountDeleteState.Error(e.message ?: "Unknown error")
                }
        }
    }

    /** Reset the deleteState back to Idle. */
    fun resetDeleteState() {
        // Success and Error stay in place until this is called, so the UI must reset after
        // handling them.
        _deleteState.value = AccountDeleteState.Idle
    }

    /**
     * The first matching substring wins, in the order listed, and matches are case-sensitive. In
     * login, an unconfirmed-email message is caught before this is called.
     */
    private fun friendlyError(e: Throwable): Int {
        val msg = e.message.orEmpty()
        return when {
            msg.contains("Invalid login credentials") -> R.string.auth_err_credentials
            msg.contains("Email not confirmed")       -> R.string.auth_err_confirm_first
            msg.contains("User already registered")   -> R.string.auth_err_exists
            msg.contains("Password should be")        -> R.string.auth_err_weak
            else                                          -> R.string.auth_err_generic
        }
    }
}
