/*
 * Adapts the shared downloads feature to the tablet build. Each member forwards to
 * DownloadsScreenUpdate, DownloadsUi, SettingsComponents or DownloadSearchComposables, and several
 * pass the TABLET flag. Some of these calls take the current composer and integer changed and
 * default masks directly instead of named arguments, so the argument order must match the callee's
 * parameter list exactly. Only returningFromOffline reads state itself, from a Hilt view model.
 */
package com.norteren.doevstream.tablet.downloads

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.network.model.StreamTitleContext
import unnamed.DownloadsContext
import unnamed.DownloadsUi
import unnamed.DownloadsScreenUpdate
import unnamed.SettingsComponents
import unnamed.DownloadSearchComposables

object FlavorDownloads {
    const val enabled = true
    const val ROUTE = "tv_downloads"
    /**
     * Passed as the first argument to the shared composables that take a layout flag.
     */
    private const val TABLET = true

    @Composable
    fun Host(inLibrary: Boolean) {
        DownloadsScreenUpdate.Host(inLibrary)
    }

    /**
     * 0x14 is 0b10100: bits 2 and 4 mark the third and fifth arguments, the two nulls, as
     * defaulted, and a changed mask of 0 leaves every argument to be compared at runtime.
     */
    @Composable
    fun StreamButton(streamObject: StreamObject, titleContext: StreamTitleContext) {
        // The decompiled composables below take the composer and their changed/default flags
        // themselves: 0x14 leaves the modifier and the view model to their defaults.
        DownloadSearchComposables.renderDownloadItem(streamObject, titleContext, null, TABLET, null, currentComposer, 0, 0x14)
    }

    /**
     * 0x2c is 0b101100: bits 2, 3 and 5 mark the third, fourth and sixth arguments as defaulted,
     * so the Modifier and nulls passed there are replaced.
     */
    @Composable
    fun DownloadsPage(state: PaddingValues, onBack: () -> Unit) {
        // 0x2c: default modifier, top bar and view model.
        DownloadsUi.DownloadsScreen(TABLET, state, Modifier, null, onBack, null, currentComposer, 0, 0x2c)
    }

    @Composable
    fun OfflineRoot() {
        // The icon is a 38 dp tablet drawable with no content description, so accessibility
        // services skip it.
        DownloadsScreenUpdate.OfflineRoot(TABLET, icon = {
            Image(
                painter = painterResource(com.norteren.doevstream.tablet.R.drawable.tablet_ds_icon),
                contentDescription = null,
                modifier = Modifier.size(38.dp),
            )
        })
    }

    @Composable
    fun ReportScreen(reason: String?) {
        DownloadsScreenUpdate.ReportScreen(reason)
    }

    @Composable
    fun MyStuffEntry(onClick: () -> Unit) {
        SettingsComponents.showPageHeader(onClick, Modifier, currentComposer, 0)
    }

    @Composable
    fun settingsLabel(): String = stringResource(R.string.dl_settings_title)

    @Composable
    fun SettingsSection() {
        // Changed bit 0 clear: the view model comes from the current ViewModelStoreOwner.
        SettingsComponents.showSettings(TABLET, null, currentComposer, 0)
    }

    @Composable
    fun offlineActive(offline: Boolean): Boolean = DownloadsScreenUpdate.offlineActive(offline)

    @Composable
    fun returningFromOffline(): Boolean {
        // Resolved from the current ViewModelStoreOwner, so callers under the same owner get the
        // same instance.
        val downloadsVm = hiltViewModel<DownloadsContext>()

        // remember keeps the value read at first composition, so later changes to wasOnline are
        // not seen until this call leaves the composition.
        return remember { downloadsVm.offlineManager.wasOnline }
    }

    @Composable
    fun Frame(content: @Composable () -> Unit) {
        DownloadsScreenUpdate.Frame(TABLET, content = content)
    }

    @Composable
    fun OpenDownloadsWhenBackOnline(inLibrary: Boolean, goOffline: () -> Unit) {
        DownloadsScreenUpdate.OpenDownloadsWhenBackOnline(inLibrary, goOffline = goOffline)
    }

}
