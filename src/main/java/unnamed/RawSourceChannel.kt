/*
 * Exposes a Buffer source as a ByteChannel whose reads fill the buffer on demand in a child job.
 * Cancellation from either the channel or the parent job closes the source once.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A byte channel that reads from [source] inside its own job and coroutine context.
 */
internal class RawSourceChannel(
    private val source: Buffer, coroutineContext: CoroutineContext
) : ByteChannel {
    private val buffer = ExternalEntity()
    /**
     * The job is a child of the caller's job, so cancelling the parent cancels this channel.
     */
    private val job = Job(coroutineContext[Job])
    private val context = coroutineContext + job + CoroutineName("RawSourceChannel")
    private var closeCause: ThrowableProvider? = null

    init {
        // The handler runs when the job starts cancelling, or at once if it already has, turning
        // job cancellation into channel cancellation.
        job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cancel(it) }
    }

    override val closedCause: Throwable?
        get() = closeCause?.value?.let {
            when (it) {
                is CopyableError -> it.copy()
                is CancellationException -> cancellation(it.message, it)
                else -> ChannelClosedException(it)
            }
        }

    override val isClosedForRead: Boolean
        get() = closeCause != null && buffer.isEmpty

    override suspend fun awaitContent(min: Int): Boolean {
        // Once the channel is closed, a recorded cause is thrown; a close with a null cause only
        // reports what is already buffered.
        if (closeCause != null) {
            closedCause?.let { throw it }
            return buffer.availableForRead >= min
        }
        withContext(context) {
            source.emit(min)
        }
        return buffer.availableForRead >= min
    }

    override fun cancel(cause: Throwable?) {
        if (closeCause != null) return
        val cancellationCause = when (cause) {
            null -> null
            is CancellationException -> cause
            else -> cancellation(cause.message ?: "Channel was cancelled", cause)
        }
        job.cancel(cancellationCause)
        // job.cancel may re-enter cancel through the handler and set closeCause first, so this
        // check keeps source.close from running twice.
        if (closeCause == null) {
            closeCause = ThrowableProvider(cancellationCause)
            source.close()
        }
    }

    override fun getReadBuffer() = buffer
}
