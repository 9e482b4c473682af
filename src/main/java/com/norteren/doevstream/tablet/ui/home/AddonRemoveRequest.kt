/*
 * A no-argument callback that marks one addon as pending removal by storing it in the shared
 * MutableState.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.MutableState
import com.norteren.doevstream.core.database.entity.AddonEntity

class AddonRemoveRequest(
    private val addon: AddonEntity,
    private val addonToRemove: MutableState<AddonEntity?>,
) : () -> Unit {
    override fun invoke() {
        addonToRemove.value = addon
    }
}
