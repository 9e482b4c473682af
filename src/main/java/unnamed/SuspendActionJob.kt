package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [action] once; both variants do the same.
 */
class SuspendActionJob(
    private val action: SuspendAction,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any variant value, zero or not, runs the action exactly once.
        when (variant) {
            0.toByte() -> action.run()
            else -> action.run()
        }
    }
}
