/*
 * Forwards the confirm-password field's full text to AuthViewModel after each edit; the two
 * earlier TextWatcher callbacks do nothing.
 */
package com.norteren.doevstream.tablet.ui.auth

import android.text.Editable
import android.text.TextWatcher

/** Same pattern as [PasswordTextWatcher] for the confirm-password field. */
class ConfirmPasswordTextWatcher(
    private val authViewModel: AuthViewModel,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty string, so the ViewModel always gets a value.
        authViewModel.onConfirmPasswordChanged(s?.toString().orEmpty())
    }
}
