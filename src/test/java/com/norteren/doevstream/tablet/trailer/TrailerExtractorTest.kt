package com.norteren.doevstream.tablet.trailer

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.schabi.newpipe.extractor.NewPipe
import unnamed.startLocalServer

/**
 * A trailer's YouTube id resolved to a playable stream by the app's TrailerExtractor, the video's page fetched through
 * the app's NewPipeDownloaderImpl (its client's requests go to a local server standing for www.youtube.com): the
 * preferred resolution wins, a video-only stream gets the MP4 audio; a missing video is a failure.
 */
@RunWith(RobolectricTestRunner::class)
class TrailerExtractorTest {
    private val server = startLocalServer { ex ->
        if (ex.requestURI.toString() != "/watch?v=trailer0001") null
        else "<html><body><pre id=\"streams\">\nvideo video/mp4 360p $base/v360.mp4\n" +
            "video-only video/mp4 1080p $base/v1080.mp4\naudio audio/webm 160000 $base/a160.webm\n" +
            "audio audio/mp4 128000 $base/a128.m4a\n</pre></body></html>"
    }
    private val base: String get() = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun aTrailerResolvesToItsPagesPreferredStream() {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val local = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.address.port).build()
            chain.proceed(chain.request().newBuilder().url(local).build())
        }.build()
        NewPipe.init(NewPipeDownloaderImpl(client))
        val extractor = TrailerExtractor()

        assertEquals(ExtractResult.Success("$base/v1080.mp4", "$base/a128.m4a", "1080p", "video/mp4"),
            runBlocking { extractor.extractStreamUrl("trailer0001") })
        assertTrue(runBlocking { extractor.extractStreamUrl("missing0001") } is ExtractResult.Failure)
    }
}
