/*
 * A channel source identified by a YouTube channel id, with equality and hash taken from that id
 * alone; a null id is rejected with a NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class YouTubeChannelId implements ChannelSource {
    public final String channelId;

    public YouTubeChannelId(String str) {
        str.getClass();
        this.channelId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YouTubeChannelId)) {
            return false;
        }
        return Intrinsics.areEqual(this.channelId, ((YouTubeChannelId) obj).channelId);
    }

    @Override
    public final int hashCode() {
        return this.channelId.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as YouTube(channelId=...) instead of the class name.
        return "YouTube(channelId=" + this.channelId + ")";
    }
}
