package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import unnamed.FocusRequester
import unnamed.MutableValue

/**
 * Does nothing when no requester is mapped to the active row index.
 */
suspend fun focusActiveRowFromPanel(
    activeRowIndex: MutableValue<Int>,
    rowFocusRequesterMap: Map<Int, FocusRequester>
) { delay(50); try { rowFocusRequesterMap[activeRowIndex.value]?.requestFocus() } catch (_: Exception) {} }
