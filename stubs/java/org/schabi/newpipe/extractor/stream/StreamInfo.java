// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.stream.StreamInfo.
// getInfo fetches the video's page through the Downloader given to NewPipe.init and returns the streams that
// the page's stream block lists. The page format is the stand-ins' own (stubs/youtube.py serves it): a
// <pre id="streams"> block, one stream a line, "video MIME RESOLUTION URL" (video with its audio),
// "video-only MIME RESOLUTION URL" or "audio MIME BITRATE URL". An error answer, or a page that lists no
// stream, is ContentNotAvailableException (which the app's trailer extractors treat as a final failure).
package org.schabi.newpipe.extractor.stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public class StreamInfo {
    private static final String BLOCK_START = "<pre id=\"streams\">";

    private final List<VideoStream> videoStreams;
    private final List<VideoStream> videoOnlyStreams;
    private final List<AudioStream> audioStreams;

    public StreamInfo(final List<VideoStream> videoStreams, final List<VideoStream> videoOnlyStreams,
                      final List<AudioStream> audioStreams) {
        this.videoStreams = videoStreams == null ? Collections.emptyList() : videoStreams;
        this.videoOnlyStreams = videoOnlyStreams == null ? Collections.emptyList() : videoOnlyStreams;
        this.audioStreams = audioStreams == null ? Collections.emptyList() : audioStreams;
    }

    public static StreamInfo getInfo(final StreamingService service, final String url)
            throws ExtractionException, IOException {
        final Response response = NewPipe.getDownloader().execute(new Request("GET", url, null, null));
        if (response.responseCode() >= 400) {
            throw new ContentNotAvailableException("Video unavailable (HTTP " + response.responseCode() + "): " + url);
        }
        final String page = response.responseBody();
        final int start = page.indexOf(BLOCK_START);
        final int end = start < 0 ? -1 : page.indexOf("</pre>", start);
        final List<VideoStream> video = new ArrayList<>();
        final List<VideoStream> videoOnly = new ArrayList<>();
        final List<AudioStream> audio = new ArrayList<>();
        final String block = end < 0 ? "" : page.substring(start + BLOCK_START.length(), end);
        for (final String line : block.split("\n")) {
            final String[] field = line.trim().split("\\s+");
            if (field.length != 4) {
                continue;
            }
            final MediaFormat format = formatOf(field[1]);
            if (field[0].equals("audio")) {
                audio.add(new AudioStream(field[3], format, Integer.parseInt(field[2])));
            } else if (field[0].startsWith("video")) {
                final boolean only = field[0].equals("video-only");
                final int height = Integer.parseInt(field[2].replaceAll("p.*", ""));
                (only ? videoOnly : video).add(new VideoStream(field[3], format, field[2], only, height));
            }
        }
        if (video.isEmpty() && videoOnly.isEmpty() && audio.isEmpty()) {
            throw new ContentNotAvailableException("No streams on the video's page: " + url);
        }
        return new StreamInfo(video, videoOnly, audio);
    }

    private static MediaFormat formatOf(final String mimeType) {
        for (final MediaFormat format : MediaFormat.values()) {
            if (format.mimeType.equals(mimeType)) {
                return format;
            }
        }
        return null;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return videoOnlyStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }
}
