/*
 * Resolves a YouTube video id to playable stream URLs through the NewPipe extractor and caches
 * each success. resolveTrailer checks the cache, then calls extractTrailer with the watch-page URL
 * on the default client, again on the iOS client, and finally with the embed URL on the default
 * client. It stops at the first non-null result. extractTrailer picks a video stream and, for
 * video-only streams, an audio stream, then stores the pair and updates successCount and
 * lastBlockTime, which are shared across calls.
 */
package unnamed;

import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.sync.Mutex;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;
import org.schabi.newpipe.extractor.exceptions.SignInConfirmNotBotException;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.norteren.doevstream.tablet.trailer.ExtractResult;

public final class TrailerExtractor2 {
    /**
     * Maps a video id to a Pair of video URL and audio URL, where the audio URL may be null;
     * filled by successful extractions, and nothing in this class removes entries.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final Mutex lock = MutexKt.Mutex(false);
    public int successCount;
    /**
     * Set to the current time on a bot-block or ReCaptcha and reset to 0 on success; volatile so
     * each thread reads the latest write.
     */
    public volatile long lastBlockTime;

    public final ExtractResult resolveTrailer(final String url) {
        final Pair entry = (Pair) cache.get(url);
        // A cache hit returns without network access; the last two fields are empty strings, the
        // same as on a fresh success.
        if (entry != null) {
            return new ExtractResult.Success((String) entry.getFirst(), (String) entry.getSecond(), "", "");
        }
        // trailerUrl holds the watch-page URL used by the first two attempts; watchUrl holds the
        // embed URL used by the last one.
        final String trailerUrl = "https://www.youtube.com/watch?v=" + url;
        final String watchUrl = "https://www.youtube.com/embed/" + url;
        // Try the default client first, then the iOS client
        for (int count = 0; count < 2; count++) {
            // A Failure (content not available) is non-null, so it ends the search at once
            // without trying the other clients.
            final ExtractResult result = extractTrailer(url, trailerUrl, count == 1);
            if (result != null) {
                return result;
            }
        }
        // The loop's second attempt leaves the iOS flag set when it returns null, so the flag is
        // cleared before the embed attempt.
        YoutubeStreamExtractor.setFetchIosClient(false);
        final ExtractResult result2 = extractTrailer(url, watchUrl, false);
        if (result2 != null) {
            return result2;
        }
        // Cleared again so a later extraction starts on the default client; successCount in the
        // message is this instance's running total.
        YoutubeStreamExtractor.setFetchIosClient(false);
        return new ExtractResult.Failure("all clients exhausted sc=" + successCount);
    }

    /**
     * Returns Success on success. Returns Failure only for ContentNotAvailableException.
     * Returns null when no stream is usable, on a bot-block or ReCaptcha, or on any other
     * exception, so the caller moves on to the next attempt.
     */
    public final ExtractResult extractTrailer(String youtubeVideoId, String playbackUrl, boolean useIos) {
        // Stays null unless ContentNotAvailableException is caught, so every other failure path
        // returns null.
        ExtractResult failure = null;
        try {
            // The setting is static on the extractor, so it is global rather than tied to this
            // call.
            YoutubeStreamExtractor.setFetchIosClient(useIos);
            final StreamInfo extract = StreamInfo.getInfo(ServiceList.YouTube, playbackUrl);
            final List<VideoStream> videoOnlyStreams = extract.getVideoOnlyStreams();
            final List<VideoStream> videoStreams = extract.getVideoStreams();
            // Muxed streams come first in the combined list, so at equal resolution a muxed stream
            // is chosen over a video-only one.
            final List sources = CollectionsKt.plus(videoStreams, videoOnlyStreams);
            if (sources.isEmpty()) {
                return null;
            }
            // Take the first stream in the highest preferred resolution
            VideoStream selected = null;
            // Example: with a 1080p video-only stream and a 720p muxed stream, the 1080p one is
            // chosen because resolutions are tried from highest down.
            final Iterator iterator = CollectionsKt.listOf(new String[]{"2160p", "1440p", "1080p", "720p", "480p", "360p"}).iterator();
            while (selected == null && iterator.hasNext()) {
                final String resolution = (String) iterator.next();
                for (Object candidate : sources) {
                    if (Intrinsics.areEqual(((VideoStream) candidate).getResolution(), resolution)) {
                        selected = (VideoStream) candidate;
                        break;
                    }
                }
            }
            if (selected == null) {
                // Otherwise fall back to the tallest stream
                VideoStream tallest = null;
                // The comparison is strict, so on equal heights the earlier stream is kept.
                final Iterator iterator3 = sources.iterator();
                if (iterator3.hasNext()) {
                    tallest = (VideoStream) iterator3.next();
                    int maxHeight = tallest.getHeight();
                    while (iterator3.hasNext()) {
                        final VideoStream candidate = (VideoStream) iterator3.next();
                        final int height = candidate.getHeight();
                        if (maxHeight < height) {
                            tallest = candidate;
                            maxHeight = height;
                        }
                    }
                }
                selected = tallest;
                if (selected == null) {
                    selected = (VideoStream) CollectionsKt.firstOrNull(sources);
                }
            }
            final String content = selected != null ? selected.getContent() : null;
            // A blank URL is treated like no usable stream, so the caller moves on to the next
            // attempt.
            if (content == null || StringsKt.isBlank(content)) {
                return null;
            }
            String audioContent;
            // Muxed streams carry their own audio, so audioContent stays null for them.
            if (selected.isVideoOnly()) {
                // Video-only streams need a separate audio track, preferably MP4 or AAC
                final ArrayList compatible = new ArrayList();
                for (AudioStream audioStream : extract.getAudioStreams()) {
                    final MediaFormat format = audioStream.getFormat();
                    if (format != null) {
                        final String mimeType = format.mimeType;
                        // The substring match is case-sensitive, so for example audio/mp4
                        // qualifies while audio/webm does not.
                        if (mimeType != null && (StringsKt.contains(mimeType, "mp4", false) || StringsKt.contains(mimeType, "aac", false))) {
                            compatible.add(audioStream);
                        }
                    }
                }
                AudioStream best = null;
                final Iterator iterator4 = compatible.iterator();
                if (iterator4.hasNext()) {
                    best = (AudioStream) iterator4.next();
                    // The highest average bitrate wins; on ties the first track listed is kept.
                    int maxBitrate = best.getAverageBitrate();
                    while (iterator4.hasNext()) {
                        final AudioStream audioStream = (AudioStream) iterator4.next();
                        final int averageBitrate = audioStream.getAverageBitrate();
                        if (maxBitrate < averageBitrate) {
                            best = audioStream;
                            maxBitrate = averageBitrate;
                        }
                    }
                }
                final Stream bestStream = best;
                // When there is no MP4 or AAC track, or its URL is null, the highest-bitrate track
                // of any format is used instead, and audioContent can still end up null.
                if (bestStream == null || (audioContent = bestStream.getContent()) == null) {
                    AudioStream fallback = null;
                    final Iterator iterator5 = extract.getAudioStreams().iterator();
                    if (iterator5.hasNext()) {
                        fallback = (AudioStream) iterator5.next();
                        int maxBitrate2 = fallback.getAverageBitrate();
                        while (iterator5.hasNext()) {
                            final AudioStream audioStream2 = (AudioStream) iterator5.next();
                            final int averageBitrate2 = audioStream2.getAverageBitrate();
                            if (maxBitrate2 < averageBitrate2) {
                                fallback = audioStream2;
                                maxBitrate2 = averageBitrate2;
                            }
                        }
                    }
                    final Stream fallbackStream = fallback;
                    if (fallbackStream != null) {
                        audioContent = fallbackStream.getContent();
                    } else {
                        audioContent = null;
                    }
                }
            } else {
                audioContent = null;
            }
            // The cache key is the video id, not the URL, so the next resolveTrailer for this id
            // returns at once.
            cache.put(youtubeVideoId, new Pair(content, audioContent));
            successCount += 1;
            lastBlockTime = 0L;
            return new ExtractResult.Success(content, audioContent, "", "");
        } catch (SignInConfirmNotBotException ex) {
            // Bot-block and ReCaptcha errors both record the time and log a redacted message cut
            // to 80 characters, then fall through to return null.
            lastBlockTime = System.currentTimeMillis();
            final LogRedactor instance = LogRedactor.INSTANCE;
            final String message = ex.getMessage();
            Log.w("PhoneTrailer", LogRedactor.redact("Bot-block ios=" + useIos + ": " + (message != null ? StringsKt.take(message, 80) : null)));
        } catch (ReCaptchaException ex) {
            lastBlockTime = System.currentTimeMillis();
            final LogRedactor instance2 = LogRedactor.INSTANCE;
            final String message = ex.getMessage();
            Log.w("PhoneTrailer", LogRedactor.redact("ReCaptcha ios=" + useIos + ": " + (message != null ? StringsKt.take(message, 80) : null)));
        } catch (ContentNotAvailableException ex) {
            // Only this exception yields a Failure, which ends resolveTrailer's search without
            // trying the other clients.
            final String message = ex.getMessage();
            failure = new ExtractResult.Failure("ContentNotAvailable: " + (message != null ? StringsKt.take(message, 80) : null));
        } catch (Exception ex) {
            // Any other exception, runtime errors included, is logged as an error with its class
            // name and yields null.
            final LogRedactor instance3 = LogRedactor.INSTANCE;
            final String simpleName = ex.getClass().getSimpleName();
            final String message2 = ex.getMessage();
            Log.e("PhoneTrailer", LogRedactor.redact("extract " + simpleName + " ios=" + useIos + ": " + (message2 != null ? StringsKt.take(message2, 80) : null)));
        }
        return failure;
    }
}
