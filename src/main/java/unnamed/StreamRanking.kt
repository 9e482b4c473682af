package unnamed

import com.norteren.doevstream.core.network.model.StreamObject

/**
 * What MetaMapper.rankStreams reads from one stream: [languageRank] 1 (preferred language) to 3
 * (only other languages), [quality] -10 (camera copy) to 41 (2160p HDR), the detected
 * [languages], whether it is [multiAudio], and the raw [langStatus] before the English rule.
 */
data class StreamRanking(
    val languageRank: Int,
    val quality: Int,
    val languages: Set<String>,
    val multiAudio: Boolean,
    val langStatus: Int,
)

/**
 * Orders streams by their [rankings]: kinds 0 and 3 put the lower language rank first, kinds 1 and
 * 2 the higher quality first. rankStreams chains 0 then 1 when the preferred language comes first,
 * else 2 then 3.
 */
class EntryComparator(
    private val rankings: Map<StreamObject, StreamRanking>,
    private val kind: Byte,
) : Comparator<StreamObject> {
    override fun compare(a: StreamObject, b: StreamObject): Int {
        val ra = rankings.getValue(a)
        val rb = rankings.getValue(b)
        return when (kind.toInt()) {
            0, 3 -> ra.languageRank.compareTo(rb.languageRank)
            else -> rb.quality.compareTo(ra.quality)
        }
    }
}
