/*
 * Wraps a downstream collector and forwards only TrailerResetEvent values, dropping every other
 * value, null included.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.flow.FlowCollector
import unnamed.TrailerResetEvent

class FilteredTrailerCollector(
    private val downstream: FlowCollector<TrailerResetEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TrailerResetEvent) {
            downstream.emit(value)
        }
    }
}
