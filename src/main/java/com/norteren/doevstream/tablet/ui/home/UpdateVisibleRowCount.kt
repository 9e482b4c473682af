/*
 * Copies the row count into visibleRowCount only when tab is the selected tab; otherwise the state
 * is left unchanged.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.MutableIntState
import unnamed.ContentRow

internal fun updateVisibleRowCount(
    tab: TvTab,
    selectedTab: TvTab,
    rows: List<ContentRow>,
    visibleRowCount: MutableIntState,
) {
    if (tab == selectedTab) {
        visibleRowCount.intValue = rows.size
    }
}
