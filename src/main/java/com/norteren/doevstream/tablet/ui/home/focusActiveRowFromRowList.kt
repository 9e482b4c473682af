/*
 * Pauses 50 ms, then requests focus on the row requester keyed by the active row index.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState

/**
 * The index is read only after the delay, so later updates count; a missing key does nothing, and
 * requestFocus exceptions are ignored.
 */
suspend fun focusActiveRowFromRowList(
    activeRowIndex: MutableState<Int>,
    rowFocusRequesterMap: Map<Int, FocusRequester>
) { delay(50); try { rowFocusRequesterMap[activeRowIndex.value]?.requestFocus() } catch (_: Exception) {} }
