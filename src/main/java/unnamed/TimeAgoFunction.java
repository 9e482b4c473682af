/*
 * Adapts a captured TimeAgoParser into a java.util.function.Function over TimeAgoRequest values.
 * apply casts its argument and uses the variant byte to hand parser and request to
 * YoutubeMixPlaylistExtractor.a (variant 0) or YoutubeStreamExtractor.j (any other value). It
 * returns that result unchanged.
 */
package unnamed;

import java.util.function.Function;

import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixPlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;

public final class TimeAgoFunction implements Function {
    public final byte variant;
    public final TimeAgoParser parser;

    public TimeAgoFunction(TimeAgoParser timeAgoParser, byte b) {
        this.variant = b;
        this.parser = timeAgoParser;
    }

    @Override
    public final Object apply(Object obj) {
        TimeAgoParser timeAgoParser = this.parser;
        // An argument that is not a TimeAgoRequest fails this cast with ClassCastException before
        // either branch runs.
        TimeAgoRequest timeAgoRequest = (TimeAgoRequest) obj;
        switch (this.variant) {
            case 0:
                return YoutubeMixPlaylistExtractor.a(timeAgoParser, timeAgoRequest);
            default:
                return YoutubeStreamExtractor.j(timeAgoParser, timeAgoRequest);
        }
    }
}
