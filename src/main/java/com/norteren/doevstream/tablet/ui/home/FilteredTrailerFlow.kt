/*
 * Narrows an untyped upstream flow to TrailerResetEvent values by collecting it through a
 * FilteredTrailerCollector wrapped around each downstream collector.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.TrailerResetEvent

class FilteredTrailerFlow(
    private val upstream: Flow<Any?>
) : Flow<TrailerResetEvent> {
    override suspend fun collect(collector: FlowCollector<TrailerResetEvent>) {
        upstream.collect(FilteredTrailerCollector(collector))
    }
}
