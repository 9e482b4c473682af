package unnamed

/** What a one-byte probe of a download URL found: the size (-1: unknown), the URL after redirects, and whether it is a placeholder rather than the video. */
data class ProbeResult(
    @JvmField val contentLength: Long,
    @JvmField val resolvedUrl: String,
    @JvmField val unsupported: Boolean,
)
