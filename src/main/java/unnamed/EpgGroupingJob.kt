/*
 * Builds a map from row id to the programmes that overlap the startMs to endMs window. Rows
 * without an epgId are dropped, and the rest are grouped by playlist and then by epgId. Each
 * playlist's epgIds are queried in chunks through an IN clause of placeholders, and the results
 * are grouped by channelRef. Every row sharing a matching epgId receives the same list, and a row
 * with no matching programmes gets no entry.
 */
package unnamed

import com.norteren.doevstream.feature.iptv.data.ProgrammeEntity
import kotlinx.coroutines.CoroutineScope

class EpgGroupingJob(
    val entries: ArrayList<ProgrammeRow>,
    val epgRepository: IptvImporter,
    val startMs: Long,
    val endMs: Long
) {
    suspend fun invoke(scope: CoroutineScope): HashMap<String, List<ProgrammeEntity>> {
        val resultsByChannel = HashMap<String, List<ProgrammeEntity>>()
        val grouped = entries
            .filter { it.epgId != null }
            .groupBy { it.playlistId }

        for ((playlistId, rows) in grouped) {
            val channelGroups = rows.groupBy { it.epgId!! }
            // Query the channels in windows of at most 400 keys
            val chunks = channelGroups.keys.windowed(400, 400, true)
            for (chunk in chunks) {
                val dao = epgRepository.programmeDao
                val builder = StringBuilder()
                builder.append(
                    "SELECT pr.* FROM programmes pr WHERE pr.playlistId = ?\n" +
                            "        AND pr.gen = (SELECT p.epgGen FROM playlists p WHERE p.id = ?)\n" +
                            "        AND pr.channelRef IN ("
                )
                val size = chunk.size
                SqlText.appendPlaceholders(size, builder)
                // Overlap test: a programme ending exactly at startMs or starting exactly at endMs
                // is excluded.
                builder.append(") AND pr.stopMs > ").append("?").append(" AND pr.startMs < ")
                builder.append("?")
                builder.append(" ORDER BY pr.startMs")
                val sql = builder.toString()
                val programmes = QueryRunner.perform(
                    ProgrammeQuery(sql, playlistId, chunk, size, startMs, endMs, 1.toByte()),
                    dao.database,
                    true,
                    false
                ) as Iterable<ProgrammeEntity>

                val byChannel = programmes.groupBy { it.channelRef }
                for ((channelRef, channelProgrammes) in byChannel) {
                    // A programme matches only when its channelRef equals a row's epgId.
                    val matching = channelGroups[channelRef]
                    if (matching != null) {
                        for (row in matching) {
                            resultsByChannel.put(row.id, channelProgrammes)
                        }
                    }
                }
            }
        }

        return resultsByChannel
    }
}
