/*
 * Hardware-key handler that edits the search query held by the view model. Printable characters
 * append to it, delete trims it and enter starts a search. Each edit reads the current query from
 * state and writes the result back through setQuery.
 */
package com.norteren.doevstream.tablet.ui.home

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.KeyEvent
import com.norteren.doevstream.tablet.ui.components.dpad
import unnamed.AddonSearchState
import unnamed.AddonSyncer

class TvAddonsOverlaySearchKeyListener(
    private val viewModel: AddonSyncer,
    private val state: State<AddonSearchState>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val ke = event.nativeKeyEvent
        if (ke.action != AndroidKeyEvent.ACTION_DOWN) return false
        val code = dpad(ke.keyCode)
        // unicodeChar is 0 for keys with no character, such as D-pad keys, so those keys fail the
        // test below.
        val unicode = ke.unicodeChar.toChar()
        // Characters above the space are appended to the query.
        if (unicode > ' ') {
            viewModel.setQuery(StringBuilder(state.value.query).append(unicode).toString())
            return true
        }
        if (code == AndroidKeyEvent.KEYCODE_DEL) {
            // On an empty query, dropLast(1) yields an empty string, so delete is always consumed.
            viewModel.setQuery(state.value.query.dropLast(1))
            return true
        }
        // Enter on a blank query returns false. With text, enter is consumed even while a search
        // is running, and no second search call is made.
        if (code == AndroidKeyEvent.KEYCODE_ENTER && !state.value.query.isBlank()) {
            if (!state.value.isSearching) {
                viewModel.search()
            }
            return true
        }
        return false
    }
}
