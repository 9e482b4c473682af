package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The app a channel opens in: its name and its package on TV and on other devices. */
class ExternalPlayerInfo(@JvmField val label: String, @JvmField val tvPackage: String?, @JvmField val mobilePackage: String?)

/** One programme of a channel's guide, from [start] to [end] (epoch ms). */
class ProgramEntry(@JvmField val title: String, @JvmField val start: Long, @JvmField val end: Long)

/** The programmes of one channel, in time order. */
class ProgramGuide(@JvmField val entries: List<ProgramEntry>) {
    /** The title of the programme on now, else null. */
    fun title(): String? {
        val now = System.currentTimeMillis()
        return entries.firstOrNull { now >= it.start && now < it.end }?.title
    }
}

/** The programme guides of the listed channels, by EPG id (the free channels': the live catalog's guides, LiveTvSlots). */
class LiveGuide {
    @JvmField
    val programs = MutableStateFlow<Map<String, ProgramGuide>>(emptyMap())
}
