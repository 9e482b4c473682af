package unnamed

import com.norteren.doevstream.core.network.model.StreamObject

/**
 * The streams one add-on returned for a title, under the add-on's [name]; [error] is the add-on's
 * failure message, and then [streams] is empty.
 */
data class StreamGroup(
    @JvmField val name: String,
    @JvmField val error: String?,
    @JvmField val streams: List<StreamObject>,
)
