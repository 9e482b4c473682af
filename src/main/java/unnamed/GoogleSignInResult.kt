package unnamed

/** The outcome of one Google sign-in through the Credential Manager. */
sealed class GoogleSignInResult {
    /** A Google ID token for [email], requested with [nonce]. */
    data class Success(val email: String, val idToken: String, val nonce: String?) : GoogleSignInResult()
    data object Cancelled : GoogleSignInResult()
    /** No Google account on the device. */
    data object NoAccount : GoogleSignInResult()
    /** The Credential Manager (or its Google provider) is not available. */
    data object Unavailable : GoogleSignInResult()
    data class Failed(val message: String?) : GoogleSignInResult()
}
