/*
 * Forwards each channel's request or result straight to the repository, with no transformation or
 * buffering.
 */
package unnamed

class ChannelCollector2(
    private val repository: ProgressSyncSource
) {

    suspend fun collectRequests(channel: RequestScope) {
        repository.handleRequest(channel.request)
    }

    suspend fun collectResults(channel: HostScope) {
        repository.handleResult(channel.result)
    }
}
