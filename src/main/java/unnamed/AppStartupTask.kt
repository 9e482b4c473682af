package unnamed

import com.norteren.doevstream.DoevStreamApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app start's startup work; kind picks the body and target is the object it works on.
 * Kind 2 runs on the DoevStreamApp: the one-time move of the old unsuffixed Trakt token keys to
 * per-profile keys (AppPreferences.checkTraktAuth).
 */
class AppStartupTask(
    val kind: Int,
    completion: Continuation<*>?,
    val target: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (target as DoevStreamApp).appPreferences.checkTraktAuth()
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
