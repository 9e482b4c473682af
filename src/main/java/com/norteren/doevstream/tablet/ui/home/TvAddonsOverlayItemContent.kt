/*
 * Renders one row of an addon list by index. It builds the row's enable-toggle and remove
 * callbacks and hands them to TvAddonPanelItem.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norteren.doevstream.core.database.entity.AddonEntity
import unnamed.AddonSyncer
import unnamed.AddonUrls

@Composable
internal fun TvAddonsOverlayItemContent(
    items: List<AddonEntity>,
    index: Int,
    viewModel: AddonSyncer,
    addonToRemove: MutableState<AddonEntity?>,
    onRequestClose: () -> Unit,
) {
    // index must lie within items, or items[index] throws.
    val addon = items[index]
    // Remembered per view model and addon, so the same callback instance survives recompositions.
    val onEnabledChange: (Boolean) -> Unit = remember(viewModel, addon) {
        AddonEnabledToggle(viewModel, addon)
    }
    // When AddonUrls.isCinemeta(addon) is true, the row gets no remove callback (null).
    val onRemoveRequest: (() -> Unit)? = if (AddonUrls.isCinemeta(addon)) {
        null
    } else {
        remember(addon) { AddonRemoveRequest(addon, addonToRemove) }
    }
    TvAddonPanelItem(
        addon = addon,
        onEnabledChange = onEnabledChange,
        onRemoveRequest = onRemoveRequest,
        onRequestClose = onRequestClose,
    )
}
