// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.stream.VideoStream.
// Resolution, video-only flag and height, as getters like the real class.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public final class VideoStream extends Stream {
    private final String resolution;
    private final boolean isVideoOnly;
    private final int height;

    public VideoStream(final String content, final MediaFormat format, final String resolution,
                       final boolean isVideoOnly, final int height) {
        super(content, format);
        this.resolution = resolution;
        this.isVideoOnly = isVideoOnly;
        this.height = height;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return isVideoOnly;
    }

    public int getHeight() {
        return height;
    }
}
