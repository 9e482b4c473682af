package unnamed

import io.github.jan.supabase.logging.LogLevel
import io.github.jan.supabase.realtime.RealtimeImpl
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

// Moved here from LoadMoreRowCoroutine.kt: supabase-kt realtime's RealtimeImpl.listenForMessages (its websocket
// read loop, RealtimeImpl$listenForMessages$1 in realtime-kt), a library body; the real class is the one built.

/**
 * Reads and handles incoming messages while the session is active; on failure logs the error and reconnects.
 */
    class listenForMessages(private val client: RealtimeImpl) {
        suspend operator fun invoke() {
            try {
                if (client.session == null) return
                while (true) {
                    val session = client.session
                    // The loop ends when the session is cleared, its scope is no longer active, or
                    // receive yields null.
                    if (session == null || !session.scope.isActive) return
                    val message = client.session?.receive() ?: return
                    client.handleMessage(message)
                }
            } catch (e: Exception) {
                // Rethrows if this coroutine was cancelled, so a cancellation is never logged or
                // turned into a reconnect.
                coroutineContext.ensureActive()
                val sink = client.logger.sink
                val tag = client.logger.tag
                if (sink.isLoggable(LogLevel.ERROR)) {
                    sink.log(
                        LogLevel.ERROR,
                        tag,
                        e,
                        "Error while listening for messages. Trying again in ${client.config.reconnectDelay}",
                    )
                }
                client.reconnect()
            }
        }
    }
