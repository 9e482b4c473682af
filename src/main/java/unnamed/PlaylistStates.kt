package unnamed

/** The hand-off receive of PlaylistViewModel (its syncStatus). */
sealed class LoginState
object LoginStateIdle : LoginState()
object LoginStateLoading : LoginState()
/** [reason]: "signin", "network", "format" or "expired". */
data class LoginStateError(val reason : String) : LoginState()

/** The account step of PlaylistViewModel (its loadingState). */
sealed class PlaylistState
object PlaylistStateIdle : PlaylistState()
data class PlaylistStatePending(@JvmField val email : String, @JvmField val password : String) : PlaylistState()
data class PlaylistStateReady(val username : String, val password : String, val progress : ProgressUpdate) : PlaylistState()
data class PlaylistStateConnecting(val username : String, val password : String) : PlaylistState()
data class PlaylistStateImporting(val name : String) : PlaylistState()
/** [reason]: "signin" or "expired". */
data class PlaylistStateError(val reason : String) : PlaylistState()

/** What PlaylistViewModel.updateProgress hands on: the account (its expiry) and the playlist to import. */
data class ProgressUpdate(val account : ProgressAccount, val config : PlaylistConfig)

/** [expiresAt]: an ISO-8601 time with an offset. */
data class ProgressAccount(val username : String, val expiresAt : String)

/** The hand-off send of PlaylistViewModel (its state): the receiving devices' sessions, the one picked, the result. */
sealed class HandoffState
object HandoffIdle : HandoffState()
data class HandoffReady(@JvmField val entries : List<HandoffSessionRow>) : HandoffState()
data class HandoffConfirming(val session : HandoffSessionRow) : HandoffState()
object HandoffSent : HandoffState()
/** [reason]: "network", "missing" or "too_large". */
data class HandoffFailed(val reason : String) : HandoffState()
