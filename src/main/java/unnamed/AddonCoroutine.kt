/*
 * Filters addons down to those whose parsed manifest lists at least one type in AddonTypes, and
 * returns an empty list when disabled. The other helpers pass a record's payload and state to a
 * receiver lambda run on a new AddonHolder, and emit one addon type to a flow collector.
 */
package unnamed

import com.norteren.doevstream.core.database.entity.AddonEntity
import kotlinx.coroutines.flow.FlowCollector

fun filterAddons(addons: List<AddonEntity>, disabled: Boolean, context: LiveTvViewModel): List<AddonEntity> {
    if (disabled) return emptyList()
    val result = mutableListOf<AddonEntity>()
    for (addon in addons) {
        val manifest = context.manifestParser.parse(addon.manifestJson) ?: continue
        val types = manifest.types ?: continue
        if (types.isEmpty()) continue
        var match = false
        for (addonType in types) {
            if (addonType in AddonTypes) {
                match = true
                break
            }
        }
        if (match) result.add(addon)
    }
    return result
}

suspend fun forwardAddonRecord(
    input: AddonRecord,
    emit: suspend AddonHolder.(Any?, Any?) -> Unit
) {
    val holder = AddonHolder()
    holder.emit(input.payload, input.state())
}

suspend fun emitAddonTypes(collector: FlowCollector<AddonType>, addonType: Array<AddonType>) {
    // An empty array, or one that holds only DefaultAddonType, emits the default.
    val selected = addonType.firstOrNull { it != DefaultAddonType } ?: DefaultAddonType
    collector.emit(selected)
}
