/*
 * Turns a switch change into a setAddonEnabled call for one addon, passing the addon's id and the
 * new value.
 */
package com.norteren.doevstream.tablet.ui.home

import com.norteren.doevstream.core.database.entity.AddonEntity
import unnamed.AddonSyncer

class AddonEnabledToggle(
    private val viewModel: AddonSyncer,
    private val addon: AddonEntity,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setAddonEnabled(addon.id, enabled)
    }
}
