package unnamed

import androidx.lifecycle.viewModelScope
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class PlaylistViewModel(
	private val authRepository : IptvHandoffRepository,
	private val playlistRepository : IptvImporter,
	private val accountRepository : IptvSync,
	private val sessionStore : Set<SyncSection>
) : ViewModel() {

	private val loginState = MutableStateFlow<LoginState>(LoginStateIdle)
	val loginFlow : StateFlow<LoginState> = loginState.asStateFlow()

	private val playlistState = MutableStateFlow<PlaylistState>(PlaylistStateIdle)
	val playlistFlow : StateFlow<PlaylistState> = playlistState.asStateFlow()

	private var loginJob : Job? = null
	private var playlistJob : Job? = null

	override fun onCleared() {
	}

	companion object {
		/**
		 * Returns null if the type is unknown or a required field is null.
		 */
		fun parseSource(source : HandoffPayload) : PlaylistConfig? {
			val cfg = source.source
			return when (cfg.type) {
				"m3u" -> {
					val url = cfg.url ?: return null
					// "http" also matches "https" URLs.
					if (!url.startsWith("http")) return null
					M3uPlaylistConfig(source.name, url, cfg.epgUrl, cfg.epgUrls, cfg.userAgent)
				}
				"xtream" -> {
					val host = cfg.server ?: return null
					val user = cfg.username ?: return null
					val pass = cfg.password ?: return null
					// userAgent comes before groups here, the reverse of M3uPlaylistConfig.
					XtreamPlaylistConfig(source.name, host, user, pass, cfg.epgUrl, cfg.userAgent, cfg.epgUrls)
				}
				else -> null
			}
		}
	}

	fun startLogin(autoImport : Boolean = false, source : String? = null) {
		// Repeated taps are ignored while a handoff is running.
		if (loginJob?.isActive == true) return
		if (authRepository.session.currentUser() == null) {
			loginState.value = LoginStateError("signin")
			return
		}
		loginState.value = LoginStateLoading
		loginJob = viewModelScope.launch {
			authRepository.startHandoff(autoImport, source)
		}
	}

	fun cancelLogin() {
		loginJob?.cancel()
		loginJob = null
		loginState.value = LoginStateIdle
	}

	fun updateProgress(progress : ProgressUpdate) {
		val current = playlistState.value
		// Progress is dropped unless an account is pending.
		if (current !is PlaylistStatePending) return
		playlistState.value = PlaylistStateReady(current.username, current.password, progress)
	}

	fun validateSubscription() {
		val current = playlistState.value
		if (current !is PlaylistStateReady) return
		val account = current.progress.account
		val name = account.username
		val expDate = account.expiresAt
		// expiresAt must be an ISO-8601 time with an offset, such as "2030-01-01T00:00:00Z". An
		// unparseable value counts as not expired. An expiry equal to now counts as expired.
		val isExpired = try {
			val expiry = java.time.OffsetDateTime.parse(expDate).toInstant().toEpochMilli()
			expiry <= System.currentTimeMillis()
		} catch (_ : Throwable) { false }
		if (isExpired) {
			playlistState.value = PlaylistStateError("expired")
			return
		}
		playlistState.value = PlaylistStateImporting(name)
		// Only one import or sync job exists at a time. The newer call cancels the older one.
		playlistJob?.cancel()
		playlistJob = viewModelScope.launch {
			playlistRepository.importM3u(current, name)
		}
	}

	fun resetPlaylist() {
		playlistJob?.cancel()
		playlistState.value = PlaylistStateIdle
	}

	fun signIn(username : String, password : String) {
		if (authRepository.session.currentUser() == null) {
			playlistState.value = PlaylistStateError("signin")
			return
		}
		playlistState.value = PlaylistStateConnecting(username, password)
		playlistJob?.cancel()
		playlistJob = viewModelScope.launch {
			accountRepository.syncXtream(username, password)
		}
	}
}
