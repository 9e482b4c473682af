/*
 * Removes the kids PIN through the supplied callback, dismissing on a successful Result and
 * otherwise writing the remove-failed message into the shared error text.
 */
package com.norteren.doevstream.tablet.ui.components

import androidx.compose.runtime.MutableState

internal class KidsPinRemoveAction(
    private val onRemovePin: suspend () -> Result<Unit>,
    private val onDismiss: () -> Unit,
    private val strPinRemoveFailed: String,
    private val errorText: MutableState<String>,
) {
    suspend fun run() {
        if (onRemovePin().isSuccess) onDismiss()
        else errorText.value = strPinRemoveFailed
    }
}
