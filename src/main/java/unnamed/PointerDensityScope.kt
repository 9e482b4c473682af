/*
 * A pointer-input scope tied to a layout node. It forwards density conversions to the node, and it
 * suspends a handler until a pointer pass by storing a cancellable continuation. It also runs
 * blocks under a timeout that is watched by a job launched in the node's coroutine scope. As a
 * Continuation itself, it wraps the handler's continuation, and on completion it removes itself
 * from the node's pointer handlers before resuming that continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerDensityScope(
    private val layoutNode: LayoutNode,
    private val continuation: Continuation<Any?>,
) : AwaitPointerScope, Density, Continuation<Any?> {
    // Waiter of the pending pass; failed early when a timeout of zero or less is requested
    private var awaiter: CancellableContinuation<Any?>? = null
    /**
     * Starts at Main and is overwritten by each suspendForPass call.
     */
    private var pass: PointerEventPass
    private val density: LayoutNode

    init {
        this.density = layoutNode
        this.pass = PointerEventPass.Main
    }

    override fun unpackSpToPx(sp: Long): Float {
        return density.unpackSpToPx(sp)
    }

    override fun pxToSp(pxF: Float): Long {
        return density.pxToSp(pxF)
    }

    override fun intPxToDp(px: Int): Float {
        return density.intPxToDp(px)
    }

    /**
     * Computed from getDensity directly rather than forwarded, as dpToPx is too.
     */
    override fun pxToDp(dpInt: Float): Float {
        return dpInt / density.getDensity()
    }

    override fun getFontScale(): Float {
        return density.getFontScale()
    }

    override fun getDensity(): Float {
        return density.getDensity()
    }

    /**
     * Records the requested pass and the continuation, then suspends until that continuation is
     * resumed from elsewhere, returning its result as is.
     */
    suspend fun suspendForPass(pass2: PointerEventPass): Any? {
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            pass = pass2
            awaiter = continuation
        }
        return result
    }

    override fun dpToPx(dp: Float): Float {
        return density.getDensity() * dp
    }

    // Half of the amount by which the minimum touch target exceeds the node size, per axis, packed as two floats
    fun getExtendedSize(): Long {
        // Example: a 48x48 px touch target on a 40x30 node gives 4 horizontally and 9 vertically,
        // and an axis where the node is larger gives 0. Each half of the touch size holds float
        // bits, while each half of the node size holds an integer.
        val touchSize = layoutNode.dpSizeToPx(requireLayoutNode(layoutNode).root.minimumTouchTargetSize)
        val size = layoutNode.size
        val horizontal = max(0.0f, Float.fromBits((touchSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical = max(0.0f, Float.fromBits((touchSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    fun getRoot(): IntSize {
        return requireLayoutNode(layoutNode).root
    }

    suspend fun <T> run(timeMillis: Long, block: suspend AwaitPointerScope.() -> T): T {
        // The pending waiter is failed, yet the call still goes on to launch the watcher and run
        // the block.
        if (timeMillis <= 0L) {
            awaiter?.resumeWith(Result.failure(Failure(timeMillis)))
        }
        // The watcher runs apart from the block. The finally cancels it with timeoutCancellation
        // whether the block returns or throws.
        val job = layoutNode.getCoroutineScope().launch(block = TimeoutWatcher(timeMillis, this, null))
        try {
            return block(this)
        } finally {
            job.cancel(timeoutCancellation)
        }
    }

    /**
     * Only Failure becomes null; any other exception passes through.
     */
    suspend fun <T> runOrNull(timeMillis: Long, block: suspend AwaitPointerScope.() -> T): T? {
        return try {
            run(timeMillis, block)
        } catch (e: Failure) {
            null
        }
    }

    override fun dpToSp(dp: Float): Long {
        return density.dpToSp(dp)
    }

    override fun pxSizeToDp(pxSize: Long): Long {
        return density.pxSizeToDp(pxSize)
    }

    override fun dpToRoundedPx(dp: Float): Int {
        return density.dpToRoundedPx(dp)
    }

    override fun resumeWith(result: Result<Any?>) {
        // Removal happens under pointerHandlersLock before resuming, so the node no longer lists
        // this scope by the time the wrapped continuation runs.
        synchronized(layoutNode.pointerHandlersLock) { layoutNode.pointerHandlers.remove(this) }
        continuation.resumeWith(result)
    }

    override fun toPx(value: Long): Float {
        return density.toPx(value)
    }

    override fun dpSizeToPx(size: Long): Long {
        return density.dpSizeToPx(size)
    }
}
