package unnamed

import com.norteren.doevstream.feature.iptv.data.ChannelEntity
import java.io.IOException

/** One live stream of an Xtream server's get_live_streams list. */
data class LiveStreamItem(
    val streamId: Long,
    val name: String,
    val icon: String?,
    val epgChannelId: String?,
    val categoryId: String?,
    val number: Int,
)

/** The Xtream server refused the username and password (user_info.auth is not 1). */
class XtreamLoginException(message: String) : IOException(message)

/** The channel row of this stream; its group is the name of its category. */
fun LiveStreamItem.toChannel(
    key: String, playlistId: String, gen: Int, position: Int, categories: Map<*, *>, streamUrl: String,
): ChannelEntity {
    val group = (categories[categoryId] as? String).orEmpty()
    return ChannelEntity(
        rowId = 0L,
        playlistId = playlistId,
        gen = gen,
        key = key,
        name = name,
        logo = icon,
        country = "",
        groupName = group,
        adult = M3uParser.isAdult(group),
        tvgId = epgChannelId,
        epgName = name.trim().lowercase(),
        epgRef = null,
        stream = streamUrl,
        position = position,
    )
}
