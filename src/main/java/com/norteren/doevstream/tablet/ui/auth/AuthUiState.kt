package com.norteren.doevstream.tablet.ui.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The sign-in / sign-up form as [AuthViewModel] holds it. */
data class AuthUiState(
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val isLoading: Boolean = false,
    val googleLoading: Boolean = false,
    /** Raw server detail, shown after the [errorRes] text when no specific text matched. */
    val error: String? = null,
    val errorRes: Int? = null,
    /** Set when the account exists but its e-mail still has to be confirmed. */
    val pendingConfirmationEmail: String? = null,
    val confirmationResent: Boolean = false,
    val resendFailed: Boolean = false,
    val resending: Boolean = false,
) {
    /** The inline error line, or null when there is none. */
    @Composable
    fun errorText(): String? {
        val text = errorRes?.let { stringResource(it) }
        return when {
            text != null && error != null -> "$text ($error)"
            else -> text ?: error
        }
    }
}
