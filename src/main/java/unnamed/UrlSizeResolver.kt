/*
 * Sends a one-byte ranged GET to learn a download's total size and final URL, and flags responses
 * that look like placeholders. resolve runs the request, and resolveResponse reads the headers.
 * Any exception or non-2xx status gives null.
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response

class UrlSizeResolver(
    private val requestUrl: String,
    private val clientHolder: DownloadRepository,
    private val maxSizeBytes: Long
) {
    /**
     * The return inside use closes the response. Exceptions from building or executing the request
     * fall through to null.
     */
    fun resolve(): ProbeResult? {
        runCatching {
            val request = Request.Builder()
                .url(requestUrl)
                .header("Range", "bytes=0-0")
                .header(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Mobile Safari/537.36"
                )
                .get()
                .build()
            clientHolder.httpClient.newCall(request).execute().use { resp ->
                return resolveResponse(resp)
            }
        }
            .onFailure { err ->
                LogRedactor.logWarning("Downloads", "resolve failed: ${err.javaClass.simpleName}")
            }
        return null
    }

    private fun resolveResponse(response: Response): ProbeResult? {
        if (!response.isSuccessful) {
            LogRedactor.logWarning("Downloads", "resolve: HTTP ${response.code}")
            return null
        }

        // A reply like "bytes 0-0/5000" gives 5000. Otherwise Content-Length is used only on
        // status 200, and -1 means the size is unknown.
        var size = response.header("Content-Range")
            ?.substringAfterLast('/')?.toLongOrNull()
        if (size == null) size = response.header("Content-Length")?.toLongOrNull()
            ?.takeIf { response.code == 200 } ?: -1L

        val finalHttpUrl = response.request.url
        val finalUrl = finalHttpUrl.toString()
        val host = finalHttpUrl.host
        val path = finalHttpUrl.encodedPath
        // Torrentio "/videos/" links, bodies under 20 MiB, or bodies under half the expected size count as placeholders
        val isPlaceholder = (host.contains("torrentio", false) && path.contains("/videos/", false)) ||
            size in 1L until 20971520L ||
            (maxSizeBytes > 0L && size > 0L && size < maxSizeBytes / 2L)
        // Only hosts are compared. An unparsable requestUrl gives null, which counts as
        // redirected.
        val redirected = finalHttpUrl.host != requestUrl.toHttpUrlOrNull()?.host
        val sizeStr = DownloadUtils.formatSize(size)
        LogRedactor.logInfo("Downloads", "resolve: HTTP ${response.code}, host=${finalHttpUrl.host}, redirected=$redirected, size=${sizeStr.ifEmpty { "unknown" }}, placeholder=$isPlaceholder")
        return ProbeResult(size, finalUrl, isPlaceholder)
    }

}
