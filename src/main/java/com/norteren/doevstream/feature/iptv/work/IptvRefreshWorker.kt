package com.norteren.doevstream.feature.iptv.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRedactor
import unnamed.IptvImporter
import unnamed.ImportOutcome

/**
 * Keeps the playlists' catalogue and programme data from going stale
 * between app launches. A playlist is re-synced once its last sync is
 * 23.5 h old; otherwise, if it has an EPG, the guide is refreshed once it
 * is 11.5 h old. While anything is playing it asks to retry instead.
 */
class IptvRefreshWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Dependencies come from the application's Hilt graph through the entry point below; the
        // importer is created only when get() is called.
        val importer = EntryPointAccessors
            .fromApplication(applicationContext, RefreshMarker::class.java)
            .importerProvider.get()
        // Don't compete with playback for the connection.
        if (importer.isMusicPlaying()) return Result.retry()

        // Taken once, so every playlist is measured against the same instant.
        val now = System.currentTimeMillis()
        val playlists = importer.playlistDao.getAllPlaylists()
        for (playlist in playlists) {
            // Checked again before each playlist so playback that starts mid-run stops the loop at
            // the next playlist.
            if (importer.isMusicPlaying()) return Result.retry()
            val id = playlist.id
            val hasEpg = playlist.hasEpg

            // 84,600,000 ms is 23.5 h (23.5 × 3,600,000). A due resync takes precedence, and the
            // EPG-only refresh (41,400,000 ms = 11.5 h) is checked only when no resync is due.
            val resyncDue = now - playlist.refreshedAt >= 84_600_000L
            if (resyncDue) {
                importer.syncPlaylist(id, hasEpg)
            } else if (hasEpg && now - playlist.epgRefreshedAt >= 41_400_000L) {
                withContext(Dispatchers.IO) {
                    refreshEpg(importer, id)
                }
            }
        }
        importer.fetchStatus()
        Log.i("Iptv", LogRedactor.redact("background refresh done (${playlists.size} playlists)"))
        return Result.success()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RefreshMarker {
        val importerProvider: Provider<IptvImporter>
    }

    companion object {
        /** Re-imports the playlist's guide alone (its channels stay as they are). */
        suspend fun refreshEpg(importer: IptvImporter, playlistId: String): ImportOutcome =
            importer.importEpg(playlistId)
    }
}
