package com.norteren.doevstream.tablet.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.hilt.navigation.compose.hiltViewModel
import unnamed.CacheStore
import unnamed.CheckingState
import unnamed.UpdateDialogLambda
import unnamed.IdleState
import unnamed.NoneState

/** Tablet entry point for the app updater. */
object FlavorUpdates {

    /**
     * The update dialog over the screen, drawn from the updater view model's state
     * (UpdateDialogLambda: the dialog for a state and its view model). Idle, checking and
     * nothing-to-show draw nothing.
     */
    @Composable
    fun Host() {
        val updates: CacheStore = hiltViewModel()
        val state by updates.flow.collectAsState()
        val shown = state
        if (shown == IdleState || shown == CheckingState || shown == NoneState) return
        rememberComposableLambda(-1368471531, true, UpdateDialogLambda(shown, updates))
            .invoke(currentComposer, 0)
    }
}
