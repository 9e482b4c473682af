// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.NewPipe.
// Only init(Downloader), which stores the downloader, and getDownloader().
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;

public final class NewPipe {
    private static volatile Downloader downloader;

    private NewPipe() {
    }

    public static void init(final Downloader d) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }
}
