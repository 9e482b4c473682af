package unnamed

/** What is to be downloaded: the title (and episode) with its artwork, as the stream picker hands it over. */
data class DownloadRequest(
    @JvmField val contentId: String,
    @JvmField val type: String,
    @JvmField val season: Int,
    @JvmField val episode: Int,
    @JvmField val title: String,
    @JvmField val episodeTitle: String?,
    @JvmField val posterUrl: String?,
    @JvmField val backdropUrl: String?,
)
