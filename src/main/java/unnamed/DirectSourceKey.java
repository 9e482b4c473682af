/*
 * Channel source identified by one id string; equality and hashing depend only on that id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DirectSourceKey implements ChannelSource {
    public final String sourceId;

    public DirectSourceKey(String str) {
        this.sourceId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DirectSourceKey) && Intrinsics.areEqual(this.sourceId, ((DirectSourceKey) obj).sourceId);
    }

    @Override
    public final int hashCode() {
        // Uses only sourceId, like equals, so equal keys get equal hashes.
        return this.sourceId.hashCode() + 100421431;
    }

    @Override
    public final String toString() {
        // The text form always shows the source key as iptv, whatever the id.
        return "Direct(sourceKey=iptv, id=" + this.sourceId + ")";
    }
}
