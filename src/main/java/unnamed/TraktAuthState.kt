package unnamed

/** The Trakt device-code sign-in of the active profile, as the account panel shows it. */
data class TraktAuthState(
    val isConnected: Boolean = false,
    /** A device code is shown and its approval is being polled. */
    val isAuthorizing: Boolean = false,
    val userCode: String? = null,
    val verificationUrl: String? = null,
    /** Seconds the shown code stays valid. */
    val expiresIn: Int? = null,
    val error: String? = null,
) {
    companion object {
        /** The compiled copy form the callers use: a set bit of [mask] (bit 0 the first parameter) keeps [state]'s value. */
        @JvmStatic
        fun copy(state: TraktAuthState, isConnected: Boolean, isAuthorizing: Boolean, userCode: String?, verificationUrl: String?, expiresIn: Int?, error: String?, mask: Int) =
            TraktAuthState(
                if (mask and 1 != 0) state.isConnected else isConnected,
                if (mask and 2 != 0) state.isAuthorizing else isAuthorizing,
                if (mask and 4 != 0) state.userCode else userCode,
                if (mask and 8 != 0) state.verificationUrl else verificationUrl,
                if (mask and 16 != 0) state.expiresIn else expiresIn,
                if (mask and 32 != 0) state.error else error,
            )
    }
}

/** The account panel's Trakt history sync. */
sealed interface TraktSyncState

data object TraktSyncIdle : TraktSyncState

data object TraktSyncing : TraktSyncState

data class TraktSyncSuccess(val imported: Int, val exported: Int) : TraktSyncState

/** The Trakt login was refused; the profile has to connect again. */
data object TraktReconnectNeeded : TraktSyncState

data class TraktSyncError(val message: String) : TraktSyncState
