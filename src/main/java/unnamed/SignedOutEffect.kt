package unnamed

import com.norteren.doevstream.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs when the phone shows the signed-out state: the active profile of the last session is forgotten. */
class SignedOutEffect(completion: Continuation<Any?>?, val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.dependencyHolder.clearSession()
    }
}
