/*
 * One Room row per download of a title or episode by a profile, keeping byte counts, the state
 * name and local paths, and deriving state, progress and episode status from them.
 */
package com.norteren.doevstream.feature.downloads.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import unnamed.DownloadState

/**
 * The four-column unique index allows only one row per profile, content, season and episode.
 */
@Entity(
    tableName = "downloads",
    indices = [Index(value = ["profileId", "contentId", "season", "episode"], unique = true)],
)
data class DownloadEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val profileId: String,
    val contentId: String,
    val type: String,
    val season: Int,
    val episode: Int,
    val title: String,
    val episodeTitle: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val posterPath: String?,
    val backdropPath: String?,
    val sourceUrl: String,
    val filePath: String?,
    val sizeBytes: Long,
    val downloadedBytes: Long,
    /** [unnamed.DownloadState.name]. */
    val state: String,
    val failReason: String,
    val systemId: Long?,
    val createdAt: Long,
    val year: String?,
    val description: String?,
    val thumbUrl: String?,
    val thumbPath: String?,
) {
    /** Unknown state names fall back to [DownloadState.FAILED]. */
    val parsedState: DownloadState
        get() = runCatching { DownloadState.valueOf(state) }.getOrDefault(DownloadState.FAILED)

    /**
     * The ratio is clamped to 0..1: 50 of 200 bytes gives 0.25, 300 of 200 gives 1, and a size of
     * 0 gives 0.
     */
    val progress: Float
        get() = if (sizeBytes > 0) (downloadedBytes.toFloat() / sizeBytes).coerceIn(0f, 1f) else 0f

    /**
     * True only when both season and episode are positive, so a row with season 0 is not episodic.
     */
    val isEpisodic: Boolean get() = season > 0 && episode > 0
}
