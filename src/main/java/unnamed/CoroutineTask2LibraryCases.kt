package unnamed

import android.os.Build
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

/**
 * Kinds 3, 4, 9 and the default of CoroutineTask2, moved out of it: library bodies under R8 names.
 * 3 and 4 are ktor-websockets' DefaultWebSocketSessionImpl coroutines (runOutgoingProcessor: the
 * outgoing loop, "Failed to send frame", the raw session closed; start: both jobs joined, then the
 * session's job cancelled), 9 is ktor-http-cio's multipart preamble writer (parseMultipart's
 * preambleData: parsePreamble up to 8193 bytes, then the channel closed), the default is
 * work-runtime's WorkerWrapper.runWorker body ("Starting work for ", the expedited foreground step,
 * then the worker started). The real library classes are built.
 */
class CoroutineTask2LibraryCases private constructor(
    private val kind: Byte,
    private val subject: Any?,
    private val argument: Any?,
    private val owner: Any?,
) : suspend (Any?) -> Any? {

    constructor(subject: Any?, argument: Any?, owner: Any?, kind: Byte) : this(kind, subject, argument, owner)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind.toInt()) {
        3 -> runOutgoingProcessor()
        4 -> joinBothAndCancel()
        9 -> pumpChannel(receiver as ProducerScope<*>)
        else -> runWork()
    }

    private suspend fun runOutgoingProcessor() {
        val session = owner as yk1
        val raw = session.l
        val outgoing = session.q
        try {
            session.c()
        } catch (e: jt0) {
            // ignored
        } catch (e: it0) {
            // ignored
        } catch (e: CancellationException) {
            session.e(bt0(1000, ""), null)
        } catch (e: Throwable) {
            outgoing.j(yf8.b("Failed to send frame", e))
            val reason = if (e is CancellationException) {
                bt0(1000, "")
            } else {
                bt0(1011, lk6.P(e.toString()))
            }
            j16.u(raw, reason)
        } finally {
            outgoing.j(null)
            j16.v(raw)
        }
    }

    private suspend fun joinBothAndCancel() {
        (subject as Job).join()
        (argument as Job).join()
        (owner as yk1).n.j(null)
    }

    private suspend fun pumpChannel(scope: ProducerScope<*>) {
        cg0(owner as d81, argument as mh0, scope.l, 8193L).d(true)
        scope.l.h()
    }

    private suspend fun runWork(): Any? {
        val wrapper = subject as a39
        val worker = argument as zj4
        val workSpec: WorkSpec = wrapper.a
        // expedited work below API 31 has to run in the foreground
        if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
            // The foreground step finishes on the wrapper's dispatcher before the worker starts.
            withContext(
                wrapper.d.d.asCoroutineDispatcher(),
                TaskBlock(worker, workSpec, owner as u19, wrapper.b, null),
            )
        }
        fr4.d().a(b39.a, "Starting work for " + workSpec.workerClassName)
        return b39.a(worker.b(), worker)
    }
}
