/*
 * Registers or updates an IPTV playlist from an M3U or Xtream configuration, then starts its sync.
 * The configuration is reduced to a stable id and PlaylistSettings, and the settings are stored in
 * configStore. A PlaylistEntity is then created or updated in playlistDao, and the result of
 * syncPlaylist is returned paired with the id.
 */
package unnamed

import com.norteren.doevstream.feature.iptv.data.PlaylistEntity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PlaylistImporter(
    private val input: PlaylistConfig,
    private val context: IptvImporter,
    private val forceRefresh: Boolean
) {

    suspend fun run(): Pair<String, Any?> {
        val (playlistId, settings, sourceType) = when (input) {
            is M3uPlaylistConfig -> {
                // The id depends only on the trimmed URL, so importing the same URL again updates
                // the same playlist.
                val id = hashId(input.url.trim())
                val url = input.url.trim()
                // Blank optional values become null rather than empty strings.
                val epgUrl = input.epgUrl?.trim()?.ifEmpty { null }
                val userAgent = input.userAgent?.trim()?.ifEmpty { null }
                Triple(
                    id,
                    PlaylistSettings(
                        type = "m3u",
                        url = url,
                        epgUrl = epgUrl,
                        userAgent = userAgent
                    ),
                    "m3u"
                )
            }
            is XtreamPlaylistConfig -> {
                // If the server can't be parsed as a URL below, run returns an empty id with
                // InvalidFieldError before anything is stored or synced.
                val server = input.server.trim().trimEnd('/')
                // A server given without a scheme is treated as plain http.
                val withScheme = if (!server.startsWith("http://") && !server.startsWith("https://")) {
                    "http://$server"
                } else {
                    server
                }
                // Only scheme, host and port are kept; path, query and fragment are dropped.
                val baseUrl = withScheme.toHttpUrlOrNull()
                    ?.newBuilder()
                    ?.encodedPath("/")
                    ?.query(null)
                    ?.fragment(null)
                    ?.build()
                    ?.toString()
                    ?: return Pair("", InvalidFieldError("server"))
                // The id uses the lowercased base URL and the trimmed username but not the
                // password, so changing only the password keeps the same playlist.
                val id = hashId("xtream:" + baseUrl.lowercase() + "|" + input.username.trim())
                val username = input.username.trim()
                val password = input.password
                val epgUrl = input.epgUrl?.trim()?.ifEmpty { null }
                val userAgent = input.userAgent?.trim()?.ifEmpty { null }
                Triple(
                    id,
                    PlaylistSettings(
                        type = "xtream",
                        server = baseUrl,
                        username = username,
                        password = password,
                        epgUrl = epgUrl,
                        userAgent = userAgent
                    ),
                    "xtream"
                )
            }
        }

        // Without new EPG URLs the previously stored ones are kept.
        var epgUrls = parseUrlList(input.epgUrlList())
        if (epgUrls.isEmpty()) {
            epgUrls = context.configStore.get(playlistId)?.epgUrls ?: emptyList()
        }
        context.configStore.put(playlistId, settings.copy(epgUrls = epgUrls))

        val existingEntity = context.playlistDao.get(playlistId)
        // An existing row is reused, so its counters, generations and addedAt survive a re-import.
        val entity = existingEntity
            ?: PlaylistEntity(
                id = playlistId,
                name = input.name.trim().ifEmpty { if (sourceType == "xtream") "Xtream" else "M3U" },
                kind = sourceType,
                hasEpg = false,
                gen = 0,
                epgGen = 0,
                channelCount = 0,
                programmeCount = 0,
                refreshedAt = 0L,
                epgRefreshedAt = 0L,
                lastError = null,
                addedAt = System.currentTimeMillis()
            )
        // An empty name falls back to the stored name, then to Xtream or M3U.
        val name = input.name.trim().ifEmpty {
            existingEntity?.name ?: if (sourceType == "xtream") "Xtream" else "M3U"
        }
        // Xtream sources are always marked as having EPG; M3U sources only when an EPG URL is set
        // or the EPG list is non-empty.
        val updatedEntity = entity.copy(
            name = name,
            kind = sourceType,
            hasEpg = settings.epgUrl != null || sourceType == "xtream" || !epgUrls.isEmpty()
        )
        context.playlistDao.insert(updatedEntity)

        // Without a forced refresh, a sync stamp with the current time and false is recorded, and
        // listeners are notified before the sync runs.
        if (!forceRefresh) {
            context.syncState.set(playlistId, SyncStamp(System.currentTimeMillis(), false))
            context.syncState.flow.tryEmit(Unit)
        }
        return Pair(playlistId, context.syncPlaylist(playlistId, true))
    }
}
