package com.norteren.doevstream.tablet.ui.home

import android.text.Editable
import android.text.TextWatcher
import unnamed.AddonSyncer

/**
 * TextWatcher that pushes edited text into the view model's query; only afterTextChanged acts, and
 * the other two callbacks do nothing.
 */
class TvAddonsOverlaySearchTextWatcher(
    private val viewModel: AddonSyncer,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty query.
        val newText = s?.toString().orEmpty()
        // Equal text is not written again, so setQuery runs only on a real change.
        if (newText != viewModel.searchState.value.query) {
            viewModel.setQuery(newText)
        }
    }
}
