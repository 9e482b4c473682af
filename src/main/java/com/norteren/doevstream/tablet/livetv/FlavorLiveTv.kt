/*
 * Builds the live TV slots object for composables by pairing a catalog made from the current
 * context with the slot repository taken from the Hilt entry point on the application.
 */
package com.norteren.doevstream.tablet.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.EntryPointAccessors
import unnamed.LiveTvEntryPoint
import unnamed.LiveTvSlots
import unnamed.liveTvCatalog

object FlavorLiveTv {

    @Composable
    fun slots(): LiveTvSlots {
        val context = LocalContext.current
        // remember has no keys, so the catalog and the repository lookup happen once per entry
        // into composition and are not rebuilt if the context changes.
        return remember {
            liveTvCatalog(context).let { catalog ->
                LiveTvSlots(
                    catalog,
                    EntryPointAccessors.fromApplication(context.applicationContext, LiveTvEntryPoint::class.java).slotRepository(),
                )
            }
        }
    }
}
