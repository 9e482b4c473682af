/*
 * Runs the forgot-PIN password check: verifies the typed password, clears the checking flag, then
 * either advances to new-PIN entry or shows the wrong-password message.
 */
package com.norteren.doevstream.tablet.ui.components

import androidx.compose.runtime.MutableState

internal class ForgotPinPasswordCheckAction(
    private val onVerifyPassword: suspend (String) -> Boolean,
    private val strPinWrongPw: String,
    private val password: MutableState<String>,
    private val checking: MutableState<Boolean>,
    private val step: MutableState<ForgotPinStep>,
    private val errorText: MutableState<String>,
) {
    suspend fun run() {
        val ok = onVerifyPassword(password.value)
        checking.value = false
        if (ok) {
            // The password is emptied only on success, so after a wrong attempt the typed text
            // stays for editing.
            password.value = ""
            step.value = ForgotPinStep.NEW_PIN_ENTER
        } else {
            errorText.value = strPinWrongPw
        }
    }
}
