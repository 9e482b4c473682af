/*
 * Saves the new PIN digits through the setter callback, calling onSuccess when its Result succeeds
 * and otherwise writing the save-failed message into the shared error text.
 */
package com.norteren.doevstream.tablet.ui.components

import androidx.compose.runtime.MutableState

internal class ForgotPinSaveAction(
    private val onSetNewPin: suspend (String) -> Result<Unit>,
    private val digits: String,
    private val onSuccess: () -> Unit,
    private val strPinSaveFailed: String,
    private val errorText: MutableState<String>,
) {
    suspend fun run() {
        if (onSetNewPin(digits).isSuccess) onSuccess()
        else errorText.value = strPinSaveFailed
    }
}
