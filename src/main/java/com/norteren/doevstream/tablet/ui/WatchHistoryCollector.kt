/*
 * Copies each watch-history value that a flow emits into the view model's state, including null
 * when no history entry exists.
 */
package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class WatchHistoryCollector(private val viewModel: TvDetailViewModel) : FlowCollector<WatchHistoryEntity?> {
    override suspend fun emit(value: WatchHistoryEntity?) {
        viewModel._state.update { it.copy(watchHistory = value) }
    }
}
