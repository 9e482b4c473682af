/*
 * Stores the new kids PIN digits through the setter callback, dismissing on a successful Result
 * and otherwise writing the save-failed message into the error text.
 */
package com.norteren.doevstream.tablet.ui.components

import androidx.compose.runtime.MutableState

internal class KidsPinSaveAction(
    private val onSetNewPin: suspend (String) -> Result<Unit>,
    private val digits: String,
    private val onDismiss: () -> Unit,
    private val strPinSaveFailed: String,
    private val errorText: MutableState<String>,
) {
    suspend fun run() {
        if (onSetNewPin(digits).isSuccess) onDismiss()
        else errorText.value = strPinSaveFailed
    }
}
