/*
 * Resets the phone trailer view model for every TrailerResetEvent it receives, ignoring the
 * event's contents.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PhoneTrailerViewModel
import unnamed.TrailerResetEvent

private class TrailerResetCollector(
    private val phoneTrailerVm: PhoneTrailerViewModel
) : FlowCollector<TrailerResetEvent> {
    override suspend fun emit(value: TrailerResetEvent) {
        phoneTrailerVm.reset()
    }
}
