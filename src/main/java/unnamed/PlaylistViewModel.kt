/*
 * Drives playlist hand-off between devices and an IPTV account sign-in, reporting each through its
 * own state flow. Receiving: startLogin needs a signed-in user and runs receiveHandoff, which
 * polls every 2 s until the session expires, then decodes the payload into a config. Sending:
 * loadSessions, selectSession and sendPlaylist run in that order, because sendPlaylist acts only
 * while confirming. Sign-in: updateProgress turns a pending state into ready, and
 * validateSubscription imports the ready config unless the account has expired.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import io.github.jan.supabase.auth.providers.builtin.Email

class PlaylistViewModel(
	private val authRepository : IptvHandoffRepository,
	private val playlistRepository : IptvImporter,
	private val accountRepository : IptvSync,
	private val sessionStore : Set<SyncSection>
) : ViewModel() {

	/**
	 * loginState follows receiving, playlistState follows sign-in and import, and handoffState
	 * follows sending.
	 */
	private val loginState = MutableStateFlow<LoginState>(LoginStateIdle)
	@JvmField val syncStatus : StateFlow<LoginState> = loginState.asStateFlow()

	private val playlistState = MutableStateFlow<PlaylistState>(PlaylistStateIdle)
	@JvmField val loadingState : StateFlow<PlaylistState> = playlistState.asStateFlow()

	private val handoffState = MutableStateFlow<HandoffState>(HandoffIdle)
	@JvmField val state : StateFlow<HandoffState> = handoffState.asStateFlow()

	/**
	 * startLogin skips while loginJob is active. The playlist methods cancel playlistJob before
	 * replacing it, so at most one of each runs.
	 */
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
					// The URL must start with http, which also covers https; an ftp URL, for
					// example, returns null.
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
		// A second call during a running receive is ignored, which keeps a single polling loop.
		if (loginJob?.isActive == true) return
		if (accountRepository.credentialProvider.currentUserOrNull() == null) {
			loginState.value = LoginStateError("signin")
			return
		}
		loginState.value = LoginStateLoading
		loginJob = viewModelScope.launch {
			receiveHandoff(autoImport)
		}
	}

	/**
	 * Opens a hand-off session with a fresh P-256 key, waits for the other device's encrypted
	 * playlist and, with [autoImport], imports it.
	 */
	private suspend fun receiveHandoff(autoImport : Boolean) {
		val keys = java.security.KeyPairGenerator.getInstance("EC")
			.apply { initialize(java.security.spec.ECGenParameterSpec("secp256r1")) }.generateKeyPair()
		// Only the public half is sent, Base64 encoded; the key pair goes to the cipher for
		// decryption.
		val publicKey = java.util.Base64.getEncoder().encodeToString(EciesHandoff.encodePublicKey(keys.public as java.security.interfaces.ECPublicKey))
		val session = authRepository.createSession(publicKey).getOrElse {
			loginState.value = LoginStateError("network")
			return
		}
		// An expiry that cannot be parsed becomes Long.MAX_VALUE, so polling then lasts until a
		// payload arrives or the job is cancelled.
		val expiresAt = runCatching { OffsetDateTime.parse(session.expiresAt).toInstant().toEpochMilli() }.getOrDefault(Long.MAX_VALUE)
		val cipher = HandoffSessionCipher(session.id, expiresAt, keys)
		while (System.currentTimeMillis() < expiresAt) {
			// A failed fetch counts as no payload yet and costs only one poll round.
			val row = authRepository.getPayload(session.id).getOrNull()
			if (row != null) {
				// Decryption, Base64 or JSON failures all end in a null config and the format
				// error.
				val payload = runCatching {
					val plain = cipher.decrypt(java.util.Base64.getDecoder().decode(row.ciphertext))
					kotlinx.serialization.json.Json { ignoreUnknownKeys = true }.decodeFromString(HandoffPayload.serializer(), plain.toString(Charsets.UTF_8))
				}.getOrNull()
				val config = payload?.let { parseSource(it) }
				if (config == null) {
					loginState.value = LoginStateError("format")
					return
				}
				// Without autoImport, the decoded config is dropped. Either way, the session is
				// deleted afterwards.
				if (autoImport) playlistRepository.importPlaylist(config)
				authRepository.deleteSession(session.id)
				loginState.value = LoginStateIdle
				return
			}
			kotlinx.coroutines.delay(2000)
		}
		loginState.value = LoginStateError("expired")
	}

	/** Lists the devices waiting for a playlist (newest first). */
	fun loadSessions() {
		viewModelScope.launch {
			handoffState.value = authRepository.listSessions().fold({ HandoffReady(it) }, { HandoffFailed("network") })
		}
	}

	/** Picks the device to send to; the send waits for [sendPlaylist]. */
	fun selectSession(session : HandoffSessionRow) {
		handoffState.value = HandoffConfirming(session)
	}

	/** Sends the stored source of a playlist, encrypted, to the picked device. */
	fun sendPlaylist(playlistId : String) {
		// Without a picked session, the call does nothing.
		val current = handoffState.value as? HandoffConfirming ?: return
		viewModelScope.launch {
			val playlist = playlistRepository.playlistDao.get(playlistId)
			val source = playlistRepository.configStore.get(playlistId)
			if (playlist == null || source == null) {
				handoffState.value = HandoffFailed("missing")
				return@launch
			}
			// A failure whose message is too_large is reported as such; every other failure is
			// reported as network.
			handoffState.value = authRepository.sendPayload(current.session, HandoffPayload(playlist.name, source)).fold(
				{ HandoffSent },
				{ HandoffFailed(if (it.message == "too_large") "too_large" else "network") },
			)
		}
	}

	fun closeHandoff() {
		handoffState.value = HandoffIdle
	}

	/**
	 * Cancelling stops the polling loop, but the server session is not deleted here.
	 */
	fun disconnect() {
		loginJob?.cancel()
		loginJob = null
		loginState.value = LoginStateIdle
	}

	fun updateProgress(progress : ProgressUpdate) {
		val current = playlistState.value
		// Progress is applied only while pending and is dropped in any other state.
		if (current !is PlaylistStatePending) return
		playlistState.value = PlaylistStateReady(current.email, current.password, progress)
	}

	fun validateSubscription() {
		val current = playlistState.value
		if (current !is PlaylistStateReady) return
		val account = current.progress.account
		val name = account.username
		val expDate = account.expiresAt
		// An expiry that cannot be parsed counts as not expired, so the import goes ahead. An
		// expiry equal to the current time counts as expired.
		val isExpired = try {
			val expiry = java.time.OffsetDateTime.parse(expDate).toInstant().toEpochMilli()
			expiry <= System.currentTimeMillis()
		} catch (_ : Throwable) { false }
		if (isExpired) {
			playlistState.value = PlaylistStateError("expired")
			return
		}
		playlistState.value = PlaylistStateImporting(name)
		playlistJob?.cancel()
		playlistJob = viewModelScope.launch {
			playlistRepository.importPlaylist(current.progress.config)
		}
	}

	fun disposeMediaController() {
		playlistJob?.cancel()
		playlistState.value = PlaylistStateIdle
	}

	fun signIn(username : String, password : String) {
		if (accountRepository.credentialProvider.currentUserOrNull() == null) {
			playlistState.value = PlaylistStateError("signin")
			return
		}
		playlistState.value = PlaylistStateConnecting(username, password)
		playlistJob?.cancel()
		playlistJob = viewModelScope.launch {
			try {
				// CancellationException is rethrown so that cancelling playlistJob still stops the
				// coroutine. Other failures set the signin error.
				accountRepository.credentialProvider.signInWith(Email) { this.email = username; this.password = password }
			} catch (e : kotlinx.coroutines.CancellationException) {
				throw e
			} catch (_ : Exception) {
				playlistState.value = PlaylistStateError("signin")
				return@launch
			}
			// Sync is requested only after a successful sign-in.
			accountRepository.requestSync()
		}
	}
}
