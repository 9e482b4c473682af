package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Connection probe and per-source database work.
 */
internal object SourceProbe {

    /**
     * Runs one attempt of [evaluate]. A non-cancellation throwable becomes an [ErrorOutcome]
     * together with the number reported by the handler's counter; the outcome
     * is returned paired with `true`.
     */
    suspend fun probe(evaluate: SuspendHandler): CheckedItem {
        val outcome = try {
            evaluate.attempt(true)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (thrown: Throwable) {
            // The counter is read only on the failure path, after the throw.
            val count = evaluate.attemptCounter().current()
            ErrorOutcome(thrown, count)
        }
        // The flag is always true, for success and error outcomes alike.
        return CheckedItem(outcome, true)
    }

    // Runs four separate write transactions for the given source, one after another.
    suspend fun probe(packageManager: IptvImporter, sourceId: String) {
        val dao = packageManager.playlistDao
        // The four tasks run in the order written (18, 8, 17, 15), each awaited before the next
        // starts, and each in its own transaction.
        dao.deleteChannels(sourceId)
        dao.deleteProgrammes(sourceId)
        dao.deleteEpgNames(sourceId)
        dao.deletePlaylist(sourceId)
    }
}
