// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.stream.Stream.
// The content URL and format accessors the app reads.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public abstract class Stream {
    private final String content;
    private final MediaFormat format;

    protected Stream(final String content, final MediaFormat format) {
        this.content = content;
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public MediaFormat getFormat() {
        return format;
    }
}
