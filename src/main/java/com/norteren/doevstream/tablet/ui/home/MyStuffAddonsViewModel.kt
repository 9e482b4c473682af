package com.norteren.doevstream.tablet.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.database.entity.AddonEntity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.CatalogRepository
import unnamed.ContentRow
import unnamed.WatchProfileRepository
import unnamed.toContentItem

/**
 * The add-on rows of the My Stuff tab: one row per catalog of the active profile's installed
 * add-ons, the adult ones left to the Adult tab and the tv/channel catalogs to Live TV. A kids
 * profile gets no add-on rows.
 */
class MyStuffAddonsViewModel(
    private val catalogRepository: CatalogRepository,
    private val appPreferences: AppPreferences,
    private val watchProfileRepository: WatchProfileRepository
) : ViewModel() {

    private val _addonRows = MutableStateFlow<List<ContentRow>>(emptyList())
    val addonRows: StateFlow<List<ContentRow>> = _addonRows.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest drops a load still running when the add-ons or the profile change.
            combine(
                catalogRepository.observeAddons(),
                appPreferences.activeProfileIdFlow,
                watchProfileRepository.profiles
            ) { addons, activeProfileId, profiles ->
                val isKids = profiles.find { it.id == activeProfileId }?.isKids ?: false
                if (isKids) emptyList() else addons
            }.collectLatest { addons -> loadAddonRows(addons) }
        }
    }

    private suspend fun loadAddonRows(addons: List<AddonEntity>) {
        val rows = mutableListOf<ContentRow>()
        for (addon in addons) {
            val manifest = catalogRepository.parseAddonManifest(addon.manifestJson) ?: continue
            if (manifest.behaviorHints?.adult == true) continue
            val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")
            for (catalog in manifest.catalogs) {
                if (catalog.type.equals("tv", ignoreCase = true) || catalog.type.equals("channel", ignoreCase = true)) continue
                // A failing catalog leaves out its own row only.
                try {
                    val items = catalogRepository.fetchCatalog(baseUrl, catalog.type, catalog.id)
                    if (items.isNotEmpty()) {
                        rows.add(ContentRow(
                            id = "${addon.id}_${catalog.type}_${catalog.id}",
                            title = catalog.name.ifBlank { addon.name },
                            type = catalog.type,
                            catalogId = catalog.id,
                            addonBaseUrl = baseUrl,
                            items = items.map { it.toContentItem() }
                        ))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) { /* skip failed catalogs */ }
            }
        }
        _addonRows.value = rows
    }
}
