package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a Live TV source; the source list marks the first two (favorites, recents). */
enum class SourceKind { Favorites, Recents, Free, App, Addon, Affiliates }

/**
 * One source of the Live TV source list: [key] is "favorites", "recents", "free", "app:<id>",
 * "addon:<id>" or "affiliates"; [groups] are its channel groups, [provider] the name shown as
 * "Provided by", [icon] its logo.
 */
class LiveSource(
    @JvmField val key: String,
    @JvmField val kind: SourceKind,
    @JvmField val title: String,
    @JvmField val groups: List<LiveGroup> = emptyList(),
    @JvmField val provider: String? = null,
    @JvmField val icon: String? = null,
) {
    /** The compiled default-argument form the callers use: bit 3 of [mask] leaves groups, bit 4 provider, bit 5 icon at their defaults. */
    constructor(key: String, kind: SourceKind, title: String, groups: List<LiveGroup>?, provider: String?, mask: Int) : this(
        key, kind, title,
        if (mask and 8 != 0 || groups == null) emptyList() else groups,
        if (mask and 16 != 0) null else provider,
        null,
    )
}

/** A row of the source list: a source ([groupKey] null) or one of its groups. */
class SourceEntry(@JvmField val source: LiveSource, @JvmField val groupKey: String?, @JvmField val label: String)

/** How a source row is drawn: whether it has the focus. */
data class FocusStyle(@JvmField val focused: Boolean)

/** An affiliate offer shown as the last source, with a link to open. */
class AffiliateInfo(@JvmField val title: String, @JvmField val description: String, @JvmField val url: String)

/**
 * What the Live TV tab is given besides its view model: an affiliate source and the IPTV tab
 * ([freeTab]), either of them absent.
 */
class LiveScreenArgs(@JvmField val affiliate: AffiliateInfo? = null, @JvmField val freeTab: FreeTabConfig? = null)

/**
 * The IPTV tab beside the free/add-on sources: shown while [enabledFlow] is true; [content] draws it
 * (focus requester for its top, back-to-tabs action, channel play action, top padding).
 */
class FreeTabConfig(
    @JvmField val enabledFlow: kotlinx.coroutines.flow.StateFlow<Boolean>,
    @JvmField val content: @androidx.compose.runtime.Composable (androidx.compose.ui.focus.FocusRequester, () -> Unit, (LiveChannel) -> Unit, Float) -> Unit,
)

/** The free live catalog: its channel groups and the apps that carry live channels. */
class LiveCatalog(@JvmField val free: FreeCatalog, @JvmField val apps: List<AppSource>)

/** The free channels, by group (the live catalog's `catalog`). */
@Serializable
class FreeCatalog(@JvmField val groups: List<FreeGroup> = emptyList())

/** One group of free channels: its key (`id`) and its channels. */
@Serializable
class FreeGroup(@SerialName("id") @JvmField val key: String, @SerialName("channels") @JvmField val items: List<FreeChannel> = emptyList())

/** An app with live channels, started by its launch intent (its leanback intent on TV devices). */
class AppSource(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val launchIntent: android.content.Intent?,
    @JvmField val leanbackIntent: android.content.Intent?,
)
