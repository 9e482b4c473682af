/*
 * Builds an EPG snapshot from the playlist DAO: it picks the oldest active feed, that feed's first
 * group and its channels, then optionally batch-loads the programmes for those channels.
 * detectLowMemory runs once per process, chooses light or full mode from the device's memory and
 * starts loadSnapshot on the shared appScope. The result is stored in cachedSnapshot, which stays
 * null until that load finishes or if it returns null.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.norteren.doevstream.feature.iptv.data.ProgrammeEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import com.norteren.doevstream.feature.iptv.data.ChannelEntity
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity

class EpgSnapshotLoader(
    val repo: IptvImporter,
    val contexts: AppPreferences,
) {
    /**
     * Volatile because it is written from an IO coroutine and read from other threads.
     */
    @Volatile
    var cachedSnapshot: EpgSnapshot? = null

    val lowMemoryChecked = AtomicBoolean(false)

    /**
     * Loads one EPG snapshot. [lightMode]=true caps the channel list at 40 and
     * skips the programme fetch.
     * Returns null when no playlists or no active feeds exist.
     */
    suspend fun loadSnapshot(lightMode: Boolean, nowMs: Long): EpgSnapshot? {
        val dao = repo.playlistDao
        val playlists = dao.getAllPlaylists()
        if (playlists.isEmpty()) return null
        // This value is passed as the filter to every DAO query below, so feeds, groups and
        // channels all match it.
        val quality = contexts.adultContentFlow.first()
        val activeFeeds = dao.getActiveFeeds(quality)
        if (activeFeeds.isEmpty()) return null
        val channelPlaylistId =
            orderFeeds(activeFeeds).firstOrNull()?.id
        val groups = channelPlaylistId?.let {
            dao.getGroups(it, quality)
        } ?: emptyList()
        // Only the first group returned is used; an empty group list yields no channels.
        val selectedGroupId = groups.firstOrNull()?.id
        val channels = if (channelPlaylistId != null && selectedGroupId != null) {
            dao.getChannels(
                quality,
                channelPlaylistId,
                if (lightMode) 40 else 5000,
                selectedGroupId,
            )
        } else {
            emptyList()
        }
        // One batched query per playlist instead of one query per channel.
        // Skipped in light mode.
        val programmesByChannelId: Map<String, List<ProgrammeEntity>> =
            if (lightMode) emptyMap() else loadProgrammes(channels.take(120), nowMs)
        // associateBy keeps the last playlist for a duplicated id.
        val playlistLabels = playlists.associateBy { it.id }.mapValues { (_, e) -> e.name }
        return EpgSnapshot(
            quality,
            activeFeeds,
            channelPlaylistId,
            groups,
            selectedGroupId,
            channels,
            playlistLabels,
            programmesByChannelId,
            lightMode,
            nowMs,
        )
    }

    /** Checks the device memory once per process lifetime and starts the background load. Subsequent calls are no-ops. */
    fun detectLowMemory(context: Context) {
        // compareAndSet lets only the first caller through, even when calls race.
        if (!lowMemoryChecked.compareAndSet(false, true)) return
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager means full mode, not light mode.
        val isLowMemory = activityManager?.let { am ->
            am.isLowRamDevice || am.memoryClass < 192
        } ?: false
        // SupervisorJob on appScope keeps one failed launch from cancelling other work in the
        // scope.
        appScope.launch {
            cachedSnapshot = loadSnapshot(isLowMemory, System.currentTimeMillis())
        }
    }

    /** Batched programme fetch: one IN-query (chunked) per playlist instead of one query per channel. */
    private suspend fun loadProgrammes(
        channels:  List<ChannelEntity>,
        nowMs:     Long,
    ): Map<String, List<ProgrammeEntity>> {
        // The window runs from 2 hours before now to 24 hours after now; a programme matches if it
        // overlaps the window (stopMs > start and startMs < end).
        val windowStartMs = nowMs - 7_200_000L
        val windowEndMs   = nowMs + 86_400_000L
        val result        = HashMap<String, List<ProgrammeEntity>>()

        // Channels without epgRef get no entry in the result.
        val tvgIdChannels = channels.filter { it.epgRef != null }
        val byPlaylist    = tvgIdChannels.groupBy { it.playlistId }

        for ((playlistId, playlistChannels) in byPlaylist) {
            // Several channels can share one epgRef, and each of them then gets the same programme
            // list.
            val byTvgId = playlistChannels.groupBy { it.epgRef!! }
            // Each query binds chunk size + 4 arguments, so at most 404.
            for (chunk in byTvgId.keys.chunked(400)) {
                val sql = buildString {
                    append(
                        "SELECT pr.* FROM programmes pr WHERE pr.playlistId = ?\n        AND pr.gen = (SELECT p.epgGen FROM playlists p WHERE p.id = ?)\n" +
                        "        AND pr.channelRef IN (",
                    )
                    append(chunk.joinToString(",") { "?" })
                    append(") AND pr.stopMs > ")
                    append("?")
                    append(" AND pr.startMs < ")
                    append("?")
                    append(" ORDER BY pr.startMs")
                }
                // The argument order must match the placeholders: playlistId twice, the chunk's
                // refs, then window start and end.
                val query = SimpleSQLiteQuery(sql, arrayOf<Any>(playlistId, playlistId, *chunk.toTypedArray(), windowStartMs, windowEndMs))
                val rows  = repo.playlistDao.queryProgrammes(query)

                // groupBy keeps the startMs order from the SQL within each list.
                val byTvgRef = rows.groupBy { it.channelRef }
                for ((tvgId, progs) in byTvgRef) {
                    for (ch in byTvgId[tvgId].orEmpty()) {
                        // Results are keyed by the channel's key, not its epgRef.
                        result[ch.key] = progs
                    }
                }
            }
        }
        return result
    }

    /** The feeds in the order the guide tries them: oldest playlist first. */
    private fun orderFeeds(feeds: List<PlaylistEntity>): List<PlaylistEntity> = feeds.sortedBy { it.addedAt }

    companion object {
        /**
         * The scope is lazy, shared by all instances and never cancelled here.
         */
        val appScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    }
}
