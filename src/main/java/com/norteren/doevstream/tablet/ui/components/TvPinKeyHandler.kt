/*
 * Handles key-down events for the key at row r, column c, turning D-pad presses into a focus
 * request on the neighbouring key. It returns true only when a move was requested, so other keys
 * and presses at an edge reach other handlers.
 */
package com.norteren.doevstream.tablet.ui.components

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent

/** Moves focus across the key grid with the D-pad, stopping at the edges. */
internal class TvPinKeyHandler(
    private val r: Int,
    private val keys: List<List<String>>,
    private val c: Int,
    private val frs: List<List<FocusRequester>>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        if (keyEvent.action != android.view.KeyEvent.ACTION_DOWN) return false

        val (dr, dc) = when (keyEvent.keyCode) {
            android.view.KeyEvent.KEYCODE_DPAD_UP -> -1 to 0
            android.view.KeyEvent.KEYCODE_DPAD_DOWN -> 1 to 0
            android.view.KeyEvent.KEYCODE_DPAD_LEFT -> 0 to -1
            android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> 0 to 1
            else -> return false
        }

        val newR = (r + dr).coerceIn(0, keys.lastIndex)
        // The column is clamped against the new row's own length, so rows may differ in size:
        // moving down from column 2 into a two-key row lands on column 1.
        val newC = (c + dc).coerceIn(0, keys[newR].lastIndex)
        if (newR == r && newC == c) return false

        try { frs[newR][newC].requestFocus() } catch (_: Exception) {}
        return true
    }
}
