package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.IOException
import androidx.lifecycle.ViewModel

/** Shared UI state for the forgot-password -> reset-password recovery flow. */
class AuthViewModel2(private val repository: AuthRepository2) : ViewModel() {
    private val state = MutableStateFlow(ResetPasswordState())
    val viewState: StateFlow<ResetPasswordState> = state.asStateFlow()
    private val codeState = MutableStateFlow(EmailCodeState())
    val verificationState: StateFlow<EmailCodeState> = codeState.asStateFlow()
    private var submitJob: Job? = null
    private var resendJob: Job? = null

    fun setEmail(v: String) = state.update { it.copy(email = v, error = null) }

    /**
     * Only digits are kept, capped at 8; "12-34 56" becomes "123456".
     */
    fun setCode(v: String) =
        state.update { it.copy(code = v.filter(Char::isDigit).take(8), error = null) }

    fun setPassword(v: String) = state.update { it.copy(password = v, error = null) }

    fun setConfirmPassword(v: String) = state.update { it.copy(confirmPassword = v, error = null) }

    fun setVerificationCode(v: String) =
        codeState.update { it.copy(code = v.filter(Char::isDigit).take(8), error = null) }

    fun launchTask(block: suspend () -> Unit): Job =
        viewModelScope.launch { block() }

    fun submitEmail() {
        val s = state.value
        val address = s.email.trim()
        // Only a minimal shape check: the address must be non-blank and contain "@".
        if (address.isBlank() || "@" !in address) {
            state.update { it.copy(error = ErrorType.EMAIL_REQUIRED) }
            return
        }
        // The email check runs first, so a bad address is reported even while loading or cooling
        // down.
        if (s.loading || s.cooldown > 0) return
        viewModelScope.launch { repository.sendRecoveryEmail(address) }
    }

    fun resetWithEmail(address: String) {
        submitJob?.cancel()
        // Replacing the whole state clears the code, passwords, error and loading flags; only the
        // trimmed email is kept.
        state.value = ResetPasswordState(email = address.trim())
    }

    fun requestCode(address: String) {
        if (codeState.value.loading || codeState.value.cooldown > 0) return
        viewModelScope.launch { repository.resendVerificationCode(address) }
    }

    fun resendCode() {
        resendJob?.cancel()
        codeState.value = EmailCodeState()
        resendJob = launchTask {
            repository.signUpWithPassword(state.value.email, state.value.email)
        }
    }

    fun submitCode(email: String) {
        val s = codeState.value
        if (s.loading) return
        // 6 to 8 digits are accepted; the setter already caps the length at 8.
        if (s.code.length !in 6..8) {
            codeState.update { it.copy(error = ErrorType.CODE_FORMAT) }
            return
        }
        viewModelScope.launch { repository.verifyRecovery(email, s.code, s.code) }
    }

    fun submitPassword() {
        val s = state.value
        if (s.loading) return
        // Checks run in order and only the first failure is reported, so a bad code hides password
        // errors.
        val error = when {
            s.code.length !in 6..8 -> ErrorType.CODE_FORMAT
            s.password.length < 6 -> ErrorType.PASSWORD_SHORT
            s.password != s.confirmPassword -> ErrorType.PASSWORD_MISMATCH
            else -> null
        }
        if (error != null) {
            state.update { it.copy(error = error) }
            return
        }
        viewModelScope.launch { repository.checkSession(s.email, s.code, s.password) }
    }

    /**
     * Classification relies only on the lowercased message text, and the first matching branch
     * wins; a message with both "expired" and "network" maps to CODE_INVALID.
     */
    fun toErrorType(e: Throwable): ErrorType {
        val msg = (e.message ?: "").lowercase()
        return when {
            "expired" in msg ||
                ("invalid" in msg &&
                    ("token" in msg || "otp" in msg || "code" in msg)) ||
                "otp_expired" in msg -> ErrorType.CODE_INVALID
            ("same" in msg && "password" in msg) ||
                "different from the old" in msg -> ErrorType.PASSWORD_SAME
            "rate" in msg || "security purposes" in msg ||
                "too many" in msg || "429" in msg -> ErrorType.RATE_LIMITED
            "password" in msg &&
                ("short" in msg || "least" in msg ||
                    "weak" in msg) -> ErrorType.PASSWORD_SHORT
            // The IOException check comes after the message checks, so an IOException whose
            // message says "too many" maps to RATE_LIMITED.
            e is IOException || "unable to resolve" in msg ||
                "timeout" in msg ||
                "network" in msg -> ErrorType.NETWORK
            else -> ErrorType.UNKNOWN
        }
    }
}
