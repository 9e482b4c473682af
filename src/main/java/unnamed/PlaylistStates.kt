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
