package unnamed

import com.norteren.doevstream.core.ui.model.ContentItem

/** A channel's stored check: when it was made, its external link (set only without a direct stream) and whether it has a direct stream. */
data class CacheEntry(val timestamp: Long, val url: String?, val hasDirectUrl: Boolean)

/** The checked channels of an add-on catalog: the playable ones, the premium-only ones and their external links by channel id. */
data class ChannelResult(
    val workingChannels: List<ContentItem>,
    val skippedChannels: List<ContentItem>,
    val urlMap: Map<String, String>,
)
