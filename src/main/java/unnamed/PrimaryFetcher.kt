package unnamed

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.tablet.ui.TvDetailViewModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The active profile's add-ons as the detail, search and player screens read them: the enabled
 * ones in list order, following profile switches.
 */
class PrimaryFetcher(
    private val addonRepository: AddonRepository,
    private val gson: Gson,
) {
    /** The enabled add-ons of the active profile. */
    fun enabledAddons(): Flow<List<AddonEntity>> =
        addonRepository.observeAddons().map { addons -> addons.filter { it.isEnabled == 1 } }

    /** One snapshot of [enabledAddons]. */
    suspend fun load(): List<AddonEntity> = enabledAddons().first()

    /** The add-ons a search or a browse asks: the enabled ones. */
    suspend fun getInstalledAddons(): List<AddonEntity> = load()

    /** Chips of the enabled add-ons that serve streams; a manifest that fails to parse is skipped. */
    val flow: Flow<List<TvDetailViewModel.AddonChip>> = enabledAddons().map { addons ->
        addons.mapNotNull { addon ->
            val manifest = runCatching { gson.fromJson(addon.manifestJson, AddonManifest::class.java) }.getOrNull()
                ?: return@mapNotNull null
            if (!manifest.resources.contains("stream")) return@mapNotNull null
            TvDetailViewModel.AddonChip(
                id = addon.id,
                name = addon.name,
                logo = addon.logo,
                manifestUrl = addon.manifestUrl,
                isAdult = manifest.behaviorHints?.adult == true,
                rank = addon.sortOrder,
            )
        }
    }
}
