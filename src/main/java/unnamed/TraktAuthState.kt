package unnamed

/** The Trakt device-code sign-in of the active profile, as the account panel shows it. */
data class TraktAuthState(
    /** A device code is shown and its approval is being polled. */
    val isAuthorizing: Boolean = false,
    val isConnected: Boolean = false,
    val userCode: String? = null,
    val verificationUrl: String? = null,
    /** Seconds the shown code stays valid. */
    val expiresIn: Int? = null,
    val error: String? = null,
)

/** The account panel's Trakt history sync. */
sealed interface TraktSyncState

data object TraktSyncIdle : TraktSyncState

data object TraktSyncing : TraktSyncState

data class TraktSyncSuccess(val imported: Int, val exported: Int) : TraktSyncState

/** The Trakt login was refused; the profile has to connect again. */
data object TraktReconnectNeeded : TraktSyncState

data class TraktSyncError(val message: String) : TraktSyncState
