package unnamed

/** What the phone activity shows for the session: still checking, signed in, signed out, or an error. */
sealed interface SessionUiState

/** A session is active. */
object Authenticated : SessionUiState

/** The session is still being read, or there is none. */
enum class AuthPhase : SessionUiState { CHECKING, SIGNED_OUT }

/** The session could not be refreshed; [failure] says why. */
class AuthError(@JvmField val failure: Throwable) : SessionUiState
