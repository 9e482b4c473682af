package unnamed

import com.norteren.doevstream.feature.iptv.data.ChannelEntity
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity
import com.norteren.doevstream.feature.iptv.data.ProgrammeEntity

/** One guide load (EpgSnapshotLoader.loadSnapshot): the first playlist's first group, its channels and their programmes. */
data class EpgSnapshot(
    val includeAdult: Boolean,
    val feeds: List<PlaylistEntity>,
    val playlistId: String?,
    val groups: List<GuideGroup>,
    val selectedGroupId: String?,
    val channels: List<ChannelEntity>,
    val playlistLabels: Map<String, String>,
    val programmesByChannelId: Map<String, List<ProgrammeEntity>>,
    val lightMode: Boolean,
    val nowMs: Long,
)
