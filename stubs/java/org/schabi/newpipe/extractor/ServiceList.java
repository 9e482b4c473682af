// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.ServiceList.
// Only the YouTube constant (typed StreamingService here; YoutubeService in the real library).
package org.schabi.newpipe.extractor;

public final class ServiceList {
    public static final StreamingService YouTube = new StreamingService(0, "YouTube");

    private ServiceList() {
    }
}
