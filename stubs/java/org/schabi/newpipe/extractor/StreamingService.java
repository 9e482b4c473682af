// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.StreamingService
// (the real one is abstract with extractor factories); here it only carries an id and a name.
package org.schabi.newpipe.extractor;

public class StreamingService {
    private final int serviceId;
    private final String name;

    public StreamingService(final int serviceId, final String name) {
        this.serviceId = serviceId;
        this.name = name;
    }

    public final int getServiceId() {
        return serviceId;
    }

    @Override
    public String toString() {
        return serviceId + ":" + name;
    }
}
