package unnamed

import com.norteren.doevstream.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs when the signed-in flag flips: the lock action is offered only while signed in. */
class AuthStateEffect(val authenticated: Boolean, val activity: MainActivity, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.activeProfileFlags.truthFlow.value = authenticated
    }
}
