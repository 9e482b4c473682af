package unnamed

import kotlinx.coroutines.delay

class ThrottledResetCoroutine(
    val updaterCount: Int,
    val countRef: IntArray,
    val targetRef: MetadataSource?,
    val updaterTarget: Matcher,
) {
    suspend fun immediate() {
        // countRef[0] holds the last seen count; only a change from nonzero to zero reaches the
        // reset.
        if (updaterCount != 0 || countRef[0] == 0) {
            countRef[0] = updaterCount; return
        }
        // The count just dropped to zero: wait briefly, then reset unless the target is busy.
        delay(80L)
        // A null target counts as idle, and reset failures are ignored.
        if (targetRef?.isActive != true && targetRef?.isLocked != true) runCatching { updaterTarget.reset() }
        countRef[0] = updaterCount
    }
}
