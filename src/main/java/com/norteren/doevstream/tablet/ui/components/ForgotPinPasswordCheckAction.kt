package com.norteren.doevstream.tablet.ui.components

import unnamed.StateHolder

internal class ForgotPinPasswordCheckAction(
    private val onVerifyPassword: suspend (String) -> Boolean,
    private val strPinWrongPw: String,
    private val password: StateHolder<String>,
    private val checking: StateHolder<Boolean>,
    private val step: StateHolder<ForgotPinStep>,
    private val errorText: StateHolder<String>,
) {
    /**
     * Checking is cleared before branching, so it resets on both a right and a wrong password.
     */
    suspend fun run() {
        val ok = onVerifyPassword(getForgotPinPassword(password))
        setForgotPinChecking(checking, false)
        if (ok) {
            // The password is cleared only on success; a wrong password stays in the field.
            setForgotPinPassword(password, "")
            setForgotPinStep(step, ForgotPinStep.NEW_PIN_ENTER)
        } else {
            setForgotPinErrorText(errorText, strPinWrongPw)
        }
    }
}
