package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import unnamed.FocusRequester
import unnamed.MutableValue

/**
 * An active row index with no mapped requester is silently skipped.
 */
suspend fun focusActiveRowFromRowList(
    activeRowIndex: MutableValue<Int>,
    rowFocusRequesterMap: Map<Int, FocusRequester>
) { delay(50); try { rowFocusRequesterMap[activeRowIndex.value]?.requestFocus() } catch (_: Exception) {} }
