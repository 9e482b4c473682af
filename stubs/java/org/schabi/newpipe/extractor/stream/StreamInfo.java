// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.stream.StreamInfo.
// getInfo always reports that extraction is unavailable (ContentNotAvailableException, which the
// app's trailer extractors treat as a final failure); the stream-list getters exist for callers.
package org.schabi.newpipe.extractor.stream;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public class StreamInfo {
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
        throw new ContentNotAvailableException("Stream extraction is not available in this build (NewPipe stand-in): " + url);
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
