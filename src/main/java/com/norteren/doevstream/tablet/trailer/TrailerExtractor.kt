package com.norteren.doevstream.tablet.trailer

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.schabi.newpipe.extractor.ServiceList
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException
import org.schabi.newpipe.extractor.exceptions.SignInConfirmNotBotException
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.VideoStream
import unnamed.LogRedactor

/**
 * Extracts direct playable stream URLs from YouTube videos using NewPipe Extractor.
 *
 * Strategy: try the WEB client on the watch URL, then the iOS client on the watch URL,
 * then the WEB client on the embed URL.
 * Results are cached by YouTube video ID to avoid duplicate extraction.
 *
 * Cache hits are outside the [extractionMutex] to avoid serializing fast lookups.
 * A session-extraction counter caps total NewPipe calls per session.
 */
class TrailerExtractor {

    /**
     * Maps a video ID to its video URL and its optional separate audio URL. Entries are only
     * added, never removed, so a stored URL is served for the rest of the object's life.
     */
    private val cache = ConcurrentHashMap<String, Pair<String, String?>>()
    private val extractionMutex = Mutex()

    private var sessionExtractionCount: Int = 0

    @Volatile
    private var lastBotBlockTime: Long = 0L
    /**
     * 300_000 ms is five minutes. The remaining-minutes figure rounds down, so 4m30s left reports
     * 4.
     */
    private val botBlockCooldownMs = 300_000L

    val sessionCount: Int get() = sessionExtractionCount

    private fun recordBotBlock() { lastBotBlockTime = System.currentTimeMillis() }
    private fun clearBotBlockCooldown() { lastBotBlockTime = 0L }
    /**
     * A time of 0 means no bot block has been recorded, or a later success has cleared it.
     */
    private fun isInBotBlockCooldown(): Boolean =
        lastBotBlockTime > 0 && System.currentTimeMillis() - lastBotBlockTime < botBlockCooldownMs

    // Whole minutes left of the bot-block cooldown, never negative
    private fun botBlockCooldownRemainingMin(): Long =
        maxOf(0L, (botBlockCooldownMs - (System.currentTimeMillis() - lastBotBlockTime)) / 60_000L)

    /**
     * This runs under the mutex, so checking the cache again catches a result that another caller
     * stored while this one waited.
     */
    private fun performExtraction(youtubeVideoId: String): ExtractResult {
        // Cache hit — return immediately without any NewPipe call
        cache[youtubeVideoId]?.let { cached ->
            return ExtractResult.Success(cached.first, cached.second)
        }

        val watchUrl = "https://www.youtube.com/watch?v=$youtubeVideoId"
        val embedUrl = "https://www.youtube.com/embed/$youtubeVideoId"

        // 1. Try WEB (default) client, watch URL
        tryExtract(youtubeVideoId, watchUrl, false)?.let { return it }

        // 2. Try iOS client, watch URL
        tryExtract(youtubeVideoId, watchUrl, useIos = true)?.let { return it }

        // 3. Try WEB client, embed URL
        YoutubeStreamExtractor.setFetchIosClient(false)
        tryExtract(youtubeVideoId, embedUrl, useIos = false)?.let { return it }

        // The iOS flag is a global setting on YoutubeStreamExtractor, so it is reset to false
        // before returning to keep it from leaking into later calls.
        YoutubeStreamExtractor.setFetchIosClient(false)
        return ExtractResult.Failure("all clients exhausted sc=$sessionExtractionCount")
    }

    private fun tryExtract(ytId: String, url: String, useIos: Boolean): ExtractResult? {
        return try {
            YoutubeStreamExtractor.setFetchIosClient(useIos)
            val info = StreamInfo.getInfo(ServiceList.YouTube, url)
            val videoOnly = info.videoOnlyStreams
            val combined = info.videoStreams
            // Combined streams come first. At the same resolution, a stream that already carries
            // audio wins over a video-only one.
            val streams = combined + videoOnly
            if (streams.isEmpty()) {
                return null
            }

            val preferredResolution = listOf("2160p", "1440p", "1080p", "720p", "480p", "360p")
            var stream: VideoStream? =
                preferredResolution.firstNotNullOfOrNull { res ->
                    streams.firstOrNull { it.resolution == res }
                }
            if (stream == null) {
                stream = streams.maxByOrNull { it.height }
            }
            // streams is non-empty here, so first() cannot throw.
            if (stream == null) { stream = streams.first() }
            var videoUrl = stream.content
            if (videoUrl.isNullOrBlank()) {
                return null
            }

            val res = stream.resolution ?: "unknown"
            val mime = stream.format?.mimeType ?: "unknown"
            var audioUrl: String? = null
            // A video-only stream needs its own audio. MP4 or AAC with the highest bitrate is
            // preferred, then any stream with the highest bitrate. The audio URL stays null if
            // there are no audio streams.
            if (stream.isVideoOnly) {
                val bestAudio = info.audioStreams
                    .filter { it.format?.mimeType?.let { m -> m.contains("mp4") || m.contains("aac") } == true }
                    .maxByOrNull { it.averageBitrate }
                audioUrl = bestAudio?.content
                    ?: info.audioStreams.maxByOrNull { it.averageBitrate }?.content
            }

            // Only successes are cached and counted. The session cap therefore limits successful
            // extractions, and failures are retried on the next call.
            cache[ytId] = Pair(videoUrl, audioUrl)
            sessionExtractionCount++
            clearBotBlockCooldown()
            ExtractResult.Success(videoUrl, audioUrl, res, mime)
        } catch (e: org.schabi.newpipe.extractor.exceptions.SignInConfirmNotBotException) {
            // Returning null lets the next client be tried, while the cooldown stops later
            // uncached calls.
            recordBotBlock()
            Log.w("Trailer", LogRedactor.redact("Bot-block ios=$useIos: ${e.message?.take(80)}"))
            null
        } catch (e: org.schabi.newpipe.extractor.exceptions.ReCaptchaException) {
            recordBotBlock()
            Log.w("Trailer", LogRedactor.redact("ReCaptcha ios=$useIos: ${e.message?.take(80)}"))
            null
        } catch (e: org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException) {
            // A non-null Failure ends the fallback chain, so the remaining clients are skipped.
            ExtractResult.Failure("ContentNotAvailable: ${e.message?.take(80)}")
        } catch (e: Exception) {
            Log.e("Trailer", LogRedactor.redact("extract ${e.javaClass.simpleName} ios=$useIos: ${e.message?.take(80)}"))
            null
        }
    }

    /** Extract stream URL for a specific video. Serialized via extractionMutex.
     *  Cache hits return immediately without acquiring the Mutex. Session cap enforced.
     *  Runs on [Dispatchers.IO].
     */
    suspend fun extractStreamUrl(youtubeVideoId: String): ExtractResult = withContext(Dispatchers.IO) {
        Log.w("TLR", LogRedactor.redact("EXTRACT_START $youtubeVideoId cached=${cache.containsKey(youtubeVideoId)}"))
        // Cache hit — return immediately without Mutex
        cache[youtubeVideoId]?.let {
            Log.w("TLR", LogRedactor.redact("EXTRACT_DONE $youtubeVideoId result=cache-hit"))
            return@withContext ExtractResult.Success(it.first, it.second)
        }

        // The cooldown and cap are checked before taking the lock, so blocked calls never wait on
        // it.
        if (isInBotBlockCooldown()) {
            val remaining = botBlockCooldownRemainingMin()
            Log.w("TLR", LogRedactor.redact("EXTRACT_DONE $youtubeVideoId result=failure reason=bot-block cooldown ${remaining}m left"))
            return@withContext ExtractResult.Failure("bot-block cooldown ${remaining}m left")
        }

        // Session limit
        if (sessionExtractionCount >= 500) {
            // Reached after 500 successful extractions. Cache hits above still succeed.
            Log.w("TLR", LogRedactor.redact("EXTRACT_DONE $youtubeVideoId result=failure reason=session-limit"))
            return@withContext ExtractResult.Failure("session limit sc=$sessionExtractionCount")
        }

        // Serialize uncached extractions
        val result = extractionMutex.withLock {
            performExtraction(youtubeVideoId)
        }
        Log.w("TLR", LogRedactor.redact("EXTRACT_DONE $youtubeVideoId result=${when (result) { is ExtractResult.Success -> "success"; is ExtractResult.Failure -> "failure:${result.reason}" }}"))
        result
    }

}
