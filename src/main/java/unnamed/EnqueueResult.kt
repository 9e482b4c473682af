package unnamed

/** The outcome of DownloadEnqueueCoroutine. */
sealed interface EnqueueResult {
    /** The title is downloaded or downloading already. */
    object AlreadyExists : EnqueueResult

    /** The URL leads to a placeholder clip, not the video. */
    object Unsupported : EnqueueResult

    data class InsufficientStorage(val required: Long, val available: Long) : EnqueueResult

    object Failed : EnqueueResult

    object WaitingForWifi : EnqueueResult

    object Queued : EnqueueResult
}
