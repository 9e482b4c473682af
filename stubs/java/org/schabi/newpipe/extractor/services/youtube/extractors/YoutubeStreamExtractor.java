// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor.
// Only the static iOS-client switch the app flips; it has no effect here.
package org.schabi.newpipe.extractor.services.youtube.extractors;

public final class YoutubeStreamExtractor {
    private static volatile boolean fetchIosClient;

    private YoutubeStreamExtractor() {
    }

    public static void setFetchIosClient(final boolean fetchIosClientValue) {
        fetchIosClient = fetchIosClientValue;
    }
}
