// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.stream.AudioStream.
// Only the average bitrate the app ranks audio streams by.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public final class AudioStream extends Stream {
    private final int averageBitrate;

    public AudioStream(final String content, final MediaFormat format, final int averageBitrate) {
        super(content, format);
        this.averageBitrate = averageBitrate;
    }

    public int getAverageBitrate() {
        return averageBitrate;
    }
}
