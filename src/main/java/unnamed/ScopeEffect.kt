package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.github.jan.supabase.auth.status.SessionStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Effects keyed on the phone's session status, chosen by variant: 1 keeps the main content shown
 * once a session is signed in (the saved main-visible flag stays true until the activity's saved
 * state is gone), so signing out later is handled inside the main content.
 */
class ScopeEffect(
    val sessionState: State<SessionStatus>,
    val mainVisible: MutableState<Boolean>,
    completion: Continuation<Any?>?,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (variant.toInt()) {
            1 -> if (sessionState.value is SessionStatus.Authenticated) mainVisible.value = true
            else -> throw IllegalStateException("ScopeEffect variant $variant")
        }
    }
}
