/*
 * Turns the active-profile state into a snapshot flow and collects it with an empty handler,
 * suspending until the caller is cancelled.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import unnamed.Profile

suspend fun CoroutineScope.collectLatestActiveProfile(latestActiveProfile: State<Profile?>) {
    snapshotFlow { latestActiveProfile.value }
        .collectLatest { }
}
