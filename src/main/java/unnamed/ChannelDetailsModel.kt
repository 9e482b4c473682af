package unnamed

/**
 * A programme (or the stand-in line of a channel without a guide) as the Live TV details and guide
 * rows show it: [startTime] and [endTime] in epoch milliseconds when it has a schedule.
 */
class ChannelDetailsModel(
    @JvmField val title: String,
    @JvmField val startTime: Long? = null,
    @JvmField val endTime: Long? = null,
    @JvmField val description: String = "",
    @JvmField val imageUrl: String? = null,
    @JvmField val category: String? = null,
    @JvmField val subcategory: String? = null,
) {
    /** Whether both times are known. */
    fun hasSchedule(): Boolean = startTime != null && endTime != null
}
