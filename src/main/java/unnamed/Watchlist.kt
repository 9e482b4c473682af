package unnamed

import android.content.Context

/**
 * Trakt's last-watched time per show (IMDb id) and per movie ("movie:<imdb>"), for each profile,
 * as last synced by HomeViewModel.syncWatched: a show whose time is unchanged is not fetched again.
 */
class Watchlist(context: Context) {
    private val prefs = context.getSharedPreferences("trakt_watched_at", Context.MODE_PRIVATE)

    private fun keyFor(profileId: String, key: String) = "$profileId|$key"

    fun getWatchedAt(profileId: String, key: String): String? = prefs.getString(keyFor(profileId, key), null)

    fun saveWatchedAt(profileId: String, watchedAt: Map<String, String>) {
        if (watchedAt.isEmpty()) return
        val editor = prefs.edit()
        for ((key, value) in watchedAt) editor.putString(keyFor(profileId, key), value)
        editor.apply()
    }
}
