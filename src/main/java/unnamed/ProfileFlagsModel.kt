/*
 * Turns the Supabase session status stream into a UI session state and also holds a separate
 * boolean flag. The mapped state is collected eagerly on its own background scope, so it follows
 * session changes from construction onward. Nothing in this class changes the flag after it starts
 * false.
 */
package unnamed

import io.github.jan.supabase.auth.status.RefreshFailureCause
import io.github.jan.supabase.auth.status.SessionStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The phone activity's session gate: [authState] follows the Supabase session status, and
 * [truthFlow] is on while a signed-in session offers the lock action.
 */
@Singleton
class ProfileFlagsModel @Inject constructor(authRepository: AuthRepository2) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and nothing here cancels it,
     * so collection lasts as long as the singleton.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Eager sharing starts collecting at construction, and readers see AuthPhase.CHECKING until
     * the first status is mapped.
     */
    @JvmField
    val authState: StateFlow<SessionUiState> =
        authRepository.sessionFlow.map { toUiState(it) }.stateIn(scope, SharingStarted.Eagerly, AuthPhase.CHECKING)

    @JvmField
    val truthFlow = MutableStateFlow(false)

    /**
     * Network and server refresh failures pass on their own exception, and any other cause is
     * wrapped in an IllegalStateException built from its text.
     */
    private fun toUiState(status: SessionStatus): SessionUiState = when (status) {
        is SessionStatus.Initializing -> AuthPhase.CHECKING
        is SessionStatus.Authenticated -> Authenticated
        is SessionStatus.NotAuthenticated -> AuthPhase.SIGNED_OUT
        is SessionStatus.RefreshFailure -> AuthError(
            when (val cause = status.cause) {
                is RefreshFailureCause.NetworkError -> cause.exception
                is RefreshFailureCause.InternalServerError -> cause.exception
                else -> IllegalStateException(cause.toString())
            }
        )
    }
}
