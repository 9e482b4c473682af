package unnamed

import android.util.Log
import com.norteren.doevstream.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AuthViewModel3(
    val authRepo: AuthRepository2,
) : ViewModel() {

    /**
     * Starts with empty fields, false flags and no error.
     */
    val uiState = MutableStateFlow(AuthUiState("", "", "", false, null, null, null, false, false, false))
    val state = uiState.asStateFlow()

    val sessionState =
        authRepo.sessionFlow.stateIn(
            viewModelScope,
            SharingPolicy,
            SessionLoading,
        )

    init {
        // Starts work as soon as the view model is built.
        viewModelScope.launch(block = ViewModelTask(5.toByte(), null, this))
        MutableStateFlow(InitialEvent)
    }

    fun onEmailChange(v: String) {
        // Compare-and-set retry: if another update wins the race, this one re-reads and tries
        // again, so neither write is lost.
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, v, null, null, false, null, null, null, false, 1998))) return
        }
    }

    fun onPasswordChange(v: String) {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, v, null, false, null, null, null, false, 1997))) return
        }
    }

    fun clearError() {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, null, null, false, null, null, null, false, 1999))) return
        }
    }

    fun clearPendingConfirmation() {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, null, null, false, null, null, null, false, 1599))) return
        }
    }

    fun login() {
        val s = uiState.value as AuthUiState
        // Logs the password length, not its text.
        Log.w("AuthVM", LogRedactor.redact("login() ENTERED — pwLen=${s.password.length}"))
        // Blank input sets the required error and returns before any task is launched.
        if (s.email.isBlank() || s.password.isBlank()) {
            Log.w("AuthVM", LogRedactor.redact("login BLOCKED: email or password blank"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, null, null, false, null, R.string.auth_err_required, null, false, 2015))) break
            }
            return
        }
        Log.w("AuthVM", LogRedactor.redact("login VALIDATION PASSED — calling authRepo.signIn"))
        viewModelScope.launch(block = AuthTask(this, s, null, 7.toByte()))
    }

    fun signup() {
        val s = uiState.value as AuthUiState
        Log.w("AuthVM", LogRedactor.redact("signup() ENTERED — pwLen=${s.password.length} confLen=${s.confirmPassword.length}"))
        // Checks run in order and stop at the first failure. For example, "abc" against "abd"
        // reports a mismatch, and "abcde" typed twice reports too short.
        if (s.email.isBlank() || s.password.isBlank()) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: email or password blank"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, null, null, false, null, R.string.auth_err_required, null, false, 2015))) break
            }
            return
        }
        if (s.password != s.confirmPassword) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: passwords don't match"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, null, null, false, null, R.string.auth_err_mismatch, null, false, 2015))) break
            }
            return
        }
        // Six characters is the shortest password accepted here, so length 5 fails and 6 passes.
        if (s.password.length < 6) {
            Log.w("AuthVM", LogRedactor.redact("signup BLOCKED: password < 6 chars (len=${s.password.length})"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, null, null, false, null, R.string.auth_err_short, null, false, 2015))) break
            }
            return
        }
        Log.w("AuthVM", LogRedactor.redact("signup VALIDATION PASSED — calling authRepo.signUp"))
        // Only signup trims the email here; login passes the state as it stands.
        viewModelScope.launch(block = CredentialTask(this, s.email.trim(), s, null, 5.toByte()))
    }

    fun onGoogleStarted() {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, null, null, false, null, null, null, true, 975))) return
        }
    }

    fun onGoogleResult(vv: GoogleSignInResult) {
        // Any result other than a success maps to an error message and stops without launching.
        if (vv !is GoogleSignInResult.Success) {
            Log.i("AuthVM", LogRedactor.redact("google: $vv"))
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, AuthUiState.copyWith(value as AuthUiState, null, null, null, false, null, errorMessageRes(vv), null, false, 975))) break
            }
            return
        }
        viewModelScope.launch(block = AuthTask(this, vv, null, 8.toByte()))
    }

    companion object {
        @JvmStatic
        fun errorMessageRes(cause: Throwable): Int {
            // A null message gives the generic error. Otherwise the match is a case-sensitive
            // substring test, and the first match wins.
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
