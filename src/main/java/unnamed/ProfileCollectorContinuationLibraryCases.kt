package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Labels 0, 1 and 13 of ProfileCollectorContinuation, moved out of it: library coroutine bodies.
 * 0 is ktor-client-cio's Endpoint idle timeout (Endpoint.timeout: lastActivity plus the maximum idle
 * time, delay, then the delivery point closed and onDone called), 1 is ktor-network's SocketBase.close
 * coroutine (the reader job finished, the writer job cancelled, checkChannels), 13 is supabase-kt
 * realtime's RealtimeImpl.init coroutine (the installed Auth plugin's sessionStatus collected).
 * LastActivityHolder, ReaderHolder, HostScope, AuthApiKey and AuthStateCollector are invented names;
 * the real library classes are built.
 */
class ProfileCollectorContinuationLibraryCases(
    val label: Byte,
    completion: Continuation<*>?,
    val target: Any?
) : suspend (CoroutineScope) -> Unit
{
    fun create(value: Any?, completion: Continuation<*>?): ProfileCollectorContinuationLibraryCases =
        when (label.toInt()) {
            0 -> ProfileCollectorContinuationLibraryCases(0, completion, target as LastActivityHolder)
            1 -> ProfileCollectorContinuationLibraryCases(1, completion, target as ReaderHolder)
            else -> ProfileCollectorContinuationLibraryCases(13, completion, target as HostScope)
        }

    override suspend fun invoke(scope: CoroutineScope) {
        create(scope, null).invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        return when (label.toInt()) {
            0 -> {
                val holder = target as LastActivityHolder
                run {
                    try {
                        // Wait until the idle deadline has passed, re-checking after each delay.
                        while (true) {
                            // Recomputed on every pass because lastActivity may move during the
                            // delay. Example: lastActivity 10_000, timeout 5_000 and now 12_000
                            // give a 3_000 ms wait. If activity is recorded at 14_000 during that
                            // wait, the next pass at 15_000 waits another 4_000 ms.
                            val deadline = holder.lastActivity + holder.timeout
                            val remaining = deadline - System.currentTimeMillis()
                            if (remaining <= 0L) {
                                break
                            }
                            delay(remaining)
                        }
                    } catch (err: Throwable) {
                        // failures still run the cleanup below
                    }
                }
                // Reached once the deadline has passed or the wait failed; clears tick and invokes
                // stop.
                holder.tick.clear(null)
                holder.stop.invoke()
                Unit
            }
            1 -> {
                // Joins the reader job, if there is one, before the writer is cancelled.
                // Without a reader job the cancel happens at once.
                val readerJob = (target as ReaderHolder).readerJob as ReaderTask?
                if (readerJob != null) {
                    readerJob.join()
                }
                // finish is called whether or not a writer job exists.
                val writerJob = (target as ReaderHolder).writerJob as WriterTask?
                if (writerJob != null) {
                    FeedCollector.cancel(writerJob)
                }
                (target as ReaderHolder).finish()
                Unit
            }
            else -> {
                val holder = target as HostScope
                run {
                    val index = (holder.host as Owner).index
                    // With no AuthApi under KEY, or a null flow, the body finishes at once without
                    // suspending.
                    val entry = index.map.get(AuthApiKey.KEY)
                    val existing = entry as? AuthApi
                    if (existing == null) {
                        return Unit
                    }
                    val flow = (existing as FlowHolder).flow
                    if (flow == null) {
                        return Unit
                    }
                    val collector = AuthStateCollector(holder, 12)
                    flow.upstream.collect(collector)
                }
                null
            }
        }
    }
}
