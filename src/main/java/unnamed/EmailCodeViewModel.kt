/*
 * Keeps two separate forms, password reset and sign-up code confirmation, as StateFlows that the
 * screens collect, and runs their network steps through AuthRepository2 in viewModelScope. The
 * input handlers normalise text and clear the current error. The send, resend and submit methods
 * check a snapshot of the state, set loading, call the repository, and turn a failure message into
 * an ErrorType with toErrorType. A successful send or resend, and a freshly shown sign-up code,
 * start a countdown job that writes resendCooldown; no further send starts while that value is
 * above 0.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norteren.doevstream.R
import kotlinx.coroutines.coroutineScope

/** Shared UI state for the forgot-password -> reset-password recovery flow. */
class EmailCodeViewModel(private val repository: AuthRepository2) : ViewModel() {
    /**
     * These private mutable flows sit behind the read-only views, so only this class writes form
     * state.
     */
    private val state = MutableStateFlow(ResetPasswordState())
    val resetState: StateFlow<ResetPasswordState> = state.asStateFlow()
    private val codeState = MutableStateFlow(EmailCodeState())
    val signupCodeState: StateFlow<EmailCodeState> = codeState.asStateFlow()
    private var submitJob: Job? = null
    private var resendJob: Job? = null
    private var resetResendJob: Job? = null

    fun onResetEmail(v: String) = state.update { it.copy(email = v, error = null) }

    /**
     * Keeps at most 8 digits: "12-34 5678 9" becomes "12345678". A submit then needs 6 to 8 of
     * them.
     */
    fun onResetCode(v: String) =
        state.update { it.copy(code = v.filter(Char::isDigit).take(8), error = null) }

    fun onNewPassword(v: String) = state.update { it.copy(newPassword = v, error = null) }

    fun onConfirmPassword(v: String) = state.update { it.copy(confirmPassword = v, error = null) }

    fun onSignupCode(v: String) =
        codeState.update { it.copy(code = v.filter(Char::isDigit).take(8), error = null) }

    /**
     * Runs the block in viewModelScope, so the job is cancelled when the ViewModel is cleared. The
     * countdowns use it to get a Job they can cancel.
     */
    fun launchTask(block: suspend () -> Unit): Job =
        viewModelScope.launch { block() }

    fun sendResetCode() {
        val s = state.value
        val address = s.email.trim()
        // This check runs before the busy and cooldown checks, so a running request or cooldown
        // never hides this error.
        if (address.isBlank() || "@" !in address) {
            state.update { it.copy(error = ErrorType.EMAIL_REQUIRED) }
            return
        }
        // A running request or an active cooldown turns the call into a no-op, and no error is
        // shown.
        if (s.loading || s.resendCooldown > 0) return
        submitJob = viewModelScope.launch {
            state.update { it.copy(loading = true, error = null) }
            repository.requestPasswordReset(address)
                .onSuccess {
                    // A second send while the code step shows counts as a resend.
                    state.update { it.copy(loading = false, resent = it.codeSent, codeSent = true) }
                    // The old countdown is cancelled first; otherwise two jobs would both write
                    // resendCooldown.
                    resetResendJob?.cancel()
                    resetResendJob = launchTask { countDown(state) { st, n -> st.copy(resendCooldown = n) } }
                }
                .onFailure { e -> state.update { it.copy(loading = false, error = toErrorType(e)) } }
        }
    }

    /**
     * Replaces the whole form, which drops the code, passwords, error, loading and codeSent. It
     * cancels a pending send or reset, whose result handlers run in that job.
     */
    fun prefillEmail(address: String) {
        submitJob?.cancel()
        state.value = ResetPasswordState(email = address.trim())
    }

    fun resendSignupCode(address: String) {
        // Unlike sendResetCode, loading is set before launching, so this guard rejects a repeated
        // tap at once. The error is cleared only on success.
        if (codeState.value.loading || codeState.value.resendCooldown > 0) return
        codeState.update { it.copy(loading = true) }
        viewModelScope.launch {
            repository.resendSignupCode(address)
                .onSuccess {
                    codeState.update { it.copy(loading = false, resent = true, error = null) }
                    resendJob?.cancel()
                    resendJob = launchTask { countDown(codeState) { st, n -> st.copy(resendCooldown = n) } }
                }
                .onFailure { e -> codeState.update { it.copy(loading = false, error = toErrorType(e)) } }
        }
    }

    /** The sign-up code was just sent: a fresh state, and resending waits out the cooldown. */
    fun onSignupCodeShown() {
        // Cancels the previous countdown before replacing the state, so that countdown can't keep
        // writing resendCooldown into the fresh state.
        resendJob?.cancel()
        codeState.value = EmailCodeState()
        resendJob = launchTask {
            countDown(codeState) { st, n -> st.copy(resendCooldown = n) }
        }
    }

    fun submitSignupCode(email: String) {
        val s = codeState.value
        if (s.loading) return
        // Only length is checked, because onSignupCode already keeps digits only. The code sent is
        // taken from this snapshot, so edits made after the call aren't sent.
        if (s.code.length !in 6..8) {
            codeState.update { it.copy(error = ErrorType.CODE_FORMAT) }
            return
        }
        viewModelScope.launch {
            codeState.update { it.copy(loading = true, error = null) }
            // On success the new session signs the user in; the auth screen follows the session.
            repository.verifySignupCode(email, s.code)
                .onSuccess { codeState.update { it.copy(loading = false) } }
                .onFailure { e -> codeState.update { it.copy(loading = false, error = toErrorType(e)) } }
        }
    }

    fun submitReset() {
        val s = state.value
        if (s.loading) return
        // The checks run in order and only the first failure is shown: code "12345" with password
        // "abc" gives CODE_FORMAT, not PASSWORD_SHORT.
        val error = when {
            s.code.length !in 6..8 -> ErrorType.CODE_FORMAT
            s.newPassword.length < 6 -> ErrorType.PASSWORD_SHORT
            s.newPassword != s.confirmPassword -> ErrorType.PASSWORD_MISMATCH
            else -> null
        }
        if (error != null) {
            state.update { it.copy(error = error) }
            return
        }
        submitJob = viewModelScope.launch {
            state.update { it.copy(loading = true, error = null) }
            // On success the recovery session signs the user in with the new password.
            repository.verifyRecovery(s.email.trim(), s.code, s.newPassword)
                .onSuccess { state.update { it.copy(loading = false) } }
                .onFailure { e -> state.update { it.copy(loading = false, error = toErrorType(e)) } }
        }
    }

    /**
     * Matches lowercase substrings of the message in a fixed order, and the first match wins.
     * "Token has expired or is invalid" gives CODE_INVALID. "New password should be different from
     * the old password" gives PASSWORD_SAME before the length rule is tried. A null message counts
     * as empty, which gives UNKNOWN unless the exception is an IOException.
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
            // This rule is tested after the text rules, so an IOException whose message mentions a
            // rate limit counts as RATE_LIMITED.
            e is IOException || "unable to resolve" in msg ||
                "timeout" in msg ||
                "network" in msg -> ErrorType.NETWORK
            else -> ErrorType.UNKNOWN
        }
    }

    /** Counts 60 seconds down to 0 into [flow], one step a second ([CountdownCoroutine]). */
    private suspend fun <T> countDown(flow: MutableStateFlow<T>, set: (T, Int) -> T) =
        coroutineScope { CountdownCoroutine { n -> flow.update { set(it, n) } }.invoke(this) }
}

/** The password-reset form: the e-mail step, then the code and the new password. */
data class ResetPasswordState(
    @JvmField val email: String = "",
    @JvmField val code: String = "",
    @JvmField val codeSent: Boolean = false,
    @JvmField val newPassword: String = "",
    @JvmField val confirmPassword: String = "",
    @JvmField val error: ErrorType? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val resendCooldown: Int = 0,
    @JvmField val resent: Boolean = false,
)

/** The sign-up confirmation code form. */
data class EmailCodeState(
    val code: String = "",
    val error: ErrorType? = null,
    val loading: Boolean = false,
    val resendCooldown: Int = 0,
    val resent: Boolean = false,
)

/** Why a code or reset step failed. */
enum class ErrorType {
    /**
     * Each value needs a branch in asString, whose when has no else.
     */
    EMAIL_REQUIRED, CODE_FORMAT, CODE_INVALID, PASSWORD_SHORT, PASSWORD_MISMATCH, PASSWORD_SAME,
    RATE_LIMITED, NETWORK, UNKNOWN
}

/** The message shown for this error. */
@Composable
fun ErrorType.asString(): String = stringResource(
    when (this) {
        ErrorType.EMAIL_REQUIRED -> R.string.code_err_email
        ErrorType.CODE_FORMAT -> R.string.code_err_format
        ErrorType.CODE_INVALID -> R.string.code_err_invalid
        ErrorType.PASSWORD_SHORT -> R.string.auth_err_short
        ErrorType.PASSWORD_MISMATCH -> R.string.auth_err_mismatch
        ErrorType.PASSWORD_SAME -> R.string.code_err_same_password
        ErrorType.RATE_LIMITED -> R.string.code_err_rate_limited
        ErrorType.NETWORK -> R.string.code_err_network
        ErrorType.UNKNOWN -> R.string.auth_err_generic
    }
)
