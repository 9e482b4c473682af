/*
 * Builds content rows from installed addons whose manifest is flagged adult, and reports whether
 * such content may be shown. The init block collects the addon list and rebuilds the rows on each
 * emission. catalogsFlow separately combines that list with the adult setting and the profile's
 * source state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.database.entity.AddonEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class CatalogBuilder(
    private val addonRepository: CatalogRepository,
    private val settingsSource: AppPreferences,
    private val profile: CatalogSettings
) : ViewModel() {

    private val sourceFlow = profile.sourceState

    /**
     * True only when the adult setting is on and some addon's manifest marks itself adult; a
     * manifest that does not parse counts as not adult. The source state's value is unused, but
     * each of its emissions recomputes the result.
     */
    val catalogsFlow: StateFlow<Boolean> = combine(
        addonRepository.observeAddons(),
        settingsSource.adultContentFlow,
        sourceFlow
    ) { addons, adultEnabled, _ ->
        adultEnabled && addons.any {
            addonRepository.parseAddonManifest(it.manifestJson)?.behaviorHints?.adult == true
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), false)

    private val _catalogs = MutableStateFlow<List<ContentRow>>(emptyList())
    val catalogs: StateFlow<List<ContentRow>> = _catalogs.asStateFlow()

    init {
        viewModelScope.launch {
            addonRepository.observeAddons().collect { loadCatalogs(it) }
        }
    }

    suspend fun loadCatalogs(list: List<AddonEntity>) {
        _catalogs.value = list.flatMap { entity ->
            val manifest = addonRepository.parseAddonManifest(entity.manifestJson) ?: return@flatMap emptyList()
            if (manifest.behaviorHints?.adult != true) return@flatMap emptyList<ContentRow>()
            // Requests go to the addon root, so a manifest URL ending in /manifest.json loses that
            // suffix.
            val baseUrl = entity.manifestUrl.removeSuffix("/manifest.json")
            manifest.catalogs.mapNotNull { def ->
                try {
                    val catalogItems = addonRepository.fetchCatalog(
                        baseUrl = baseUrl, type = def.type,
                        catalogId = def.id
                    ).map { it.toContentItem() }
                    // Empty catalogs, and catalogs whose fetch throws, are dropped one at a time,
                    // so one bad catalog does not hide the addon's other catalogs.
                    if (catalogItems.isEmpty()) return@mapNotNull null
                    ContentRow(
                        title = def.name.ifBlank { entity.name },
                        type = def.type, catalogId = def.id,
                        addonBaseUrl = baseUrl, items = catalogItems
                    )
                } catch (_: Exception) { null }
            }
        }
    }
}
