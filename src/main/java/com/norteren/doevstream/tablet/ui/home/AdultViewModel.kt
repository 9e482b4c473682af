/*
 * Decides whether an Adult tab should appear and builds its content rows from installed addons.
 * Two separate pipelines each combine the addon list with the adult-content preference. One is
 * also gated on isKids and feeds showAdultTab. The other, started in init, writes rows into a
 * private MutableStateFlow that is exposed read-only as adultRows. Both treat an addon as adult by
 * parsing its manifest and checking behaviorHints.adult.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import unnamed.AppPreferences
import androidx.lifecycle.ViewModel
import unnamed.CatalogRepository
import unnamed.ContentRow
import unnamed.WatchProfileRepository
import unnamed.toContentItem

class AdultViewModel(
    private val catalogRepository: CatalogRepository,
    private val appPreferences: AppPreferences,
    private val watchProfileRepository: WatchProfileRepository
) : ViewModel() {

    /**
     * True only when the profile whose id equals the active profile id is a kids profile; false if none
     * matches or before the first emission.
     */
    val isKids: StateFlow<Boolean> = combine(appPreferences.activeProfileIdFlow, watchProfileRepository.profiles) { activeProfileId, profiles ->
        profiles.find { it.id == activeProfileId }?.isKids ?: false
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    // The Adult tab is only shown outside kids mode, when the preference is on and an adult addon is installed
    private val hasAdultAddon = combine(
        catalogRepository.observeAddons(),
        appPreferences.adultContentFlow,
        isKids
    ) { addons, vodEnabled, isKids ->
        if (isKids || !vodEnabled) false else addons.any { addon ->
            val manifest = catalogRepository.parseAddonManifest(addon.manifestJson)
            // A manifest that fails to parse, or a missing hint, yields null, which `== true`
            // treats as not adult.
            manifest?.behaviorHints?.adult == true
        }
    }
    /**
     * Reads false until the first combined value arrives, and upstream collection stops five
     * seconds after the last subscriber leaves.
     */
    val showAdultTab: StateFlow<Boolean> = hasAdultAddon.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    private val _adultRows = MutableStateFlow<List<ContentRow>>(emptyList())
    val adultRows: StateFlow<List<ContentRow>> = _adultRows.asStateFlow()

    init {
        // Reload the adult rows whenever the addon list or the preference changes
        viewModelScope.launch {
            // Turning the preference off maps to an empty list, so the load emits no rows and
            // clears the tab. collectLatest cancels a load still in progress when a newer value
            // arrives.
            combine(
                catalogRepository.observeAddons(),
                appPreferences.adultContentFlow
            ) { addons, vodEnabled ->
                if (vodEnabled) addons else emptyList()
            }
                .collectLatest { addons ->
                    loadAdultRows(addons)
                }
        }
    }

    /**
     * Rows are gathered locally and published once at the end, so observers never see a half-built
     * list, and a cancelled load publishes nothing.
     */
    private suspend fun loadAdultRows(addons: List<com.norteren.doevstream.core.database.entity.AddonEntity>) {
        val listToEmit = mutableListOf<ContentRow>()
        for (addon in addons) {
            val manifest = catalogRepository.parseAddonManifest(addon.manifestJson) ?: continue
            if (manifest.behaviorHints?.adult != true) continue
            val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")
            for (catalogDef in manifest.catalogs) {
                try {
                    val items = catalogRepository.fetchCatalog(baseUrl, catalogDef.type, catalogDef.id)
                    // Catalogs that return no items produce no row.
                    if (items.isNotEmpty()) {
                        listToEmit.add(ContentRow(
                            title = catalogDef.name.ifBlank { addon.name },
                            type = catalogDef.type,
                            catalogId = catalogDef.id,
                            addonBaseUrl = baseUrl,
                            items = items.map { it.toContentItem() }
                        ))
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancellation from collectLatest stops the load instead of being
                    // swallowed by the catch below.
                    throw e
                } catch (e: Exception) { /* skip failed catalogs */ }
            }
        }
        _adultRows.value = listToEmit
    }
}
