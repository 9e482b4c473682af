/*
 * Adapts TextWatcher to a single string callback: only afterTextChanged reports, passing the full
 * current text, and a null Editable is reported as an empty string.
 */
package com.norteren.doevstream.tablet.ui.components

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(
    private val onValueChange: (String) -> Unit,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = onValueChange(s?.toString().orEmpty())
}
