/*
 * Waits 50 ms, then requests focus on the requester mapped to the current active row index.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState

/**
 * The index is read after the delay; a key with no entry skips the request, and exceptions from
 * requestFocus are ignored.
 */
suspend fun focusActiveRowFromPanel(
    activeRowIndex: MutableState<Int>,
    rowFocusRequesterMap: Map<Int, FocusRequester>
) { delay(50); try { rowFocusRequesterMap[activeRowIndex.value]?.requestFocus() } catch (_: Exception) {} }
