package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The Live TV channel list's reset (kind 1): a new country or group starts the list at its top. */
class GuardedRunCoroutine(
    val scope: LazyListState,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Any exception from scrollToItem, cancellation included, is swallowed.
        runCatching {
            scope.scrollToItem(0)
        }.getOrNull()
    }
}
