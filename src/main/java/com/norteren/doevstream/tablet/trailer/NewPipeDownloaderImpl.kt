/*
 * Adapts NewPipe Extractor's downloader contract to OkHttp: each request is rebuilt as an OkHttp
 * call and executed synchronously on the caller's thread. Its status, headers, body and final URL
 * are then copied into a NewPipe Response.
 */
package com.norteren.doevstream.tablet.trailer

import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.schabi.newpipe.extractor.downloader.Downloader
import org.schabi.newpipe.extractor.downloader.Request
import org.schabi.newpipe.extractor.downloader.Response

internal class NewPipeDownloaderImpl(
    private val client: okhttp3.OkHttpClient,
) : Downloader() {
    override fun execute(request: Request): Response {
        val body = request.dataToSend()?.toRequestBody()
        val req = okhttp3.Request.Builder()
            .url(request.url())
            .method(request.httpMethod(), body)
        // Unlike header, addHeader keeps earlier values, so a multi-valued header is sent once per
        // value.
        for ((key, values) in request.headers()) {
            for (value in values) {
                req.addHeader(key, value)
            }
        }
        val nativeResponse = client.newCall(req.build()).execute()
        val headers = nativeResponse.headers.names().associateWith { key ->
            nativeResponse.headers.values(key)
        }
        // The response's own request URL reflects any redirects OkHttp followed.
        return Response(
            nativeResponse.code,
            nativeResponse.message,
            headers,
            nativeResponse.body?.string(),
            nativeResponse.request.url.toString(),
        )
    }
}
