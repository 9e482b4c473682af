package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlin.coroutines.CoroutineContext

class RequestTimeout {
    /** Hands [velocity] to the node's drag-stop callback. */
    suspend fun notifyDragStopped(scope: CoroutineScope, node: DragNode, velocity: DragVelocity) {
        node.onDragStopped.invoke(scope, velocity)
    }

    /** Cancels the job of [context] with a timeout error once [timeoutMs] has elapsed. */
    suspend fun awaitTimeout(timeoutMs: Long, context: CoroutineContext, request: RequestData) {
        delay(timeoutMs)
        // Cancels the job in [context] with a RequestTimeoutException as the cause; the timeout
        // value in it is null without a TimeoutCapability.
        context.job.cancel(
            "Request is timed out",
            RequestTimeoutException(
                request.url.urlString,
                request.capability(TimeoutCapability)?.requestTimeoutMillis,
                null,
            ),
        )
    }

    /** Animates the holder's value towards [target] with the owner's spec. */
    suspend fun runRequest(holder: AnimationHolder, target: AnimationTarget, owner: AnimationOwner) {
        holder.animatable.animateTo(target, owner.animationSpec)
    }
}
