package unnamed

import com.norteren.doevstream.feature.iptv.data.ChannelEntity
import java.io.BufferedReader

/** One playlist entry: the #EXTINF attributes and title, and the stream URL on the line after them. */
data class M3uEntry(
    val name: String,
    val url: String,
    val tvgId: String?,
    val tvgName: String?,
    val logo: String?,
    val group: String,
    val country: String,
)

/** The channel row of this entry. */
fun M3uEntry.toChannel(key: String, playlistId: String, gen: Int, position: Int): ChannelEntity =
    ChannelEntity(
        rowId = 0L,
        playlistId = playlistId,
        gen = gen,
        key = key,
        name = name,
        logo = logo,
        country = country,
        groupName = group,
        adult = M3uParser.isAdult(group),
        tvgId = tvgId,
        epgName = (tvgName ?: name).trim().lowercase(),
        epgRef = null,
        stream = url,
        position = position,
    )

/**
 * Streams an M3U playlist ("#EXTM3U", then "#EXTINF:-1 key="value" …,Title" lines each followed by
 * a stream URL; "#EXTGRP:" names the group when group-title is missing).
 */
object M3uParser {
    private val attribute = Regex("""([A-Za-z0-9_-]+)="([^"]*)"""")
    private val adultGroup = Regex("""(?i)\b(adult|xxx|18\+)""")

    fun isAdult(group: String): Boolean = adultGroup.containsMatchIn(group)

    /** Passes each entry to [onEntry] in playlist order and returns how many there were. */
    fun parse(reader: BufferedReader, onEntry: (M3uEntry) -> Unit): Int {
        var count = 0
        var info: String? = null
        var extGroup: String? = null
        while (true) {
            val line = reader.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            if (line.startsWith("#")) {
                when {
                    line.startsWith("#EXTINF", ignoreCase = true) -> { info = line; extGroup = null }
                    line.startsWith("#EXTGRP:", ignoreCase = true) -> extGroup = line.substring(8).trim()
                }
                continue
            }
            onEntry(entry(info, extGroup, line))
            count++
            info = null
            extGroup = null
        }
        return count
    }

    private fun entry(info: String?, extGroup: String?, url: String): M3uEntry {
        val attrs = HashMap<String, String>()
        var title = ""
        if (info != null) {
            val body = info.substringAfter(':')
            // The title follows the first comma outside the attribute quotes.
            var quoted = false
            var comma = -1
            for (i in body.indices) {
                val c = body[i]
                if (c == '"') quoted = !quoted else if (c == ',' && !quoted) { comma = i; break }
            }
            val head = if (comma >= 0) body.substring(0, comma) else body
            if (comma >= 0) title = body.substring(comma + 1).trim()
            for (m in attribute.findAll(head)) attrs[m.groupValues[1].lowercase()] = m.groupValues[2].trim()
        }
        val tvgName = attrs["tvg-name"]?.ifEmpty { null }
        return M3uEntry(
            name = title.ifEmpty { tvgName ?: url },
            url = url,
            tvgId = attrs["tvg-id"]?.ifEmpty { null },
            tvgName = tvgName,
            logo = attrs["tvg-logo"]?.takeIf { it.startsWith("http") },
            group = attrs["group-title"]?.ifEmpty { null } ?: extGroup.orEmpty(),
            country = attrs["tvg-country"]?.substringBefore(';')?.trim()?.uppercase().orEmpty(),
        )
    }
}
