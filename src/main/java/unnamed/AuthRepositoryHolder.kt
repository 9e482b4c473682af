package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The IPTV playlist editor: the stored playlists, which of them
 * are being imported, the last import error code and whether a new playlist is being saved.
 */
class AuthRepositoryHolder(
    context: Context,
    @JvmField val repository: IptvImporter,
) : ViewModel() {

    /** Holds "notice_seen", set once the IPTV notice is hidden. */
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("iptv", Context.MODE_PRIVATE)

    @JvmField
    val playlists: StateFlow<List<PlaylistEntity>> =
        repository.playlistsChanged.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val refreshing = MutableStateFlow<Set<String>>(emptySet())
    @JvmField
    val refreshingIds: StateFlow<Set<String>> = refreshing.asStateFlow()

    /** The reason of the last failed import ("missing", "login", "network", ...), or null. */
    private val lastError = MutableStateFlow<String?>(null)
    @JvmField
    val error: StateFlow<String?> = lastError.asStateFlow()

    private val savingFlag = MutableStateFlow(false)
    @JvmField
    val saving: StateFlow<Boolean> = savingFlag.asStateFlow()

    /** Hides the IPTV notice for good. */
    fun hide() {
        prefs.edit().putBoolean("notice_seen", true).apply()
    }

    fun renamePlaylist(playlistId: String, name: String) {
        viewModelScope.launch { repository.renamePlaylist(playlistId, name, false) }
    }

    /** Removes a playlist with its channels, guide and stored source. */
    fun removePlaylist(playlistId: String) {
        viewModelScope.launch { repository.deletePlaylist(playlistId, false) }
    }

    /** Stores a playlist's further guide URLs (the http(s) ones, each once), then imports it again. */
    fun saveGuides(playlistId: String, urls: List<String>) {
        val settings = repository.configStore.get(playlistId) ?: return
        repository.configStore.put(playlistId, settings.copy(epgUrls = parseUrlList(urls)))
        repository.syncState.set(playlistId, SyncStamp(System.currentTimeMillis(), false))
        repository.syncState.flow.tryEmit(Unit)
        refresh(playlistId)
    }

    /** Imports a playlist and its guide again; a playlist already being imported is left alone. */
    fun refresh(playlistId: String) {
        if (playlistId in refreshing.value) return
        refreshing.update { it + playlistId }
        viewModelScope.launch {
            try {
                val outcome = repository.syncPlaylist(playlistId, true)
                lastError.value = (outcome as? ImportOutcome.FetchFailure)?.reason
            } finally {
                refreshing.update { it - playlistId }
            }
        }
    }

    /** Saves a new or edited playlist and imports it; returns its id with the import's result. */
    suspend fun save(config: PlaylistConfig): Pair<String, Any?> {
        savingFlag.value = true
        lastError.value = null
        try {
            val result = repository.importPlaylist(config)
            lastError.value = (result.second as? ImportOutcome.FetchFailure)?.reason
            return result
        } finally {
            savingFlag.value = false
        }
    }
}
