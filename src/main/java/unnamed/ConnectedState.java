/*
 * Immutable connected state for a VpnStatus, holding a server name and sinceMs. Equality, hash
 * code and text form all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedState implements VpnStatus {
    public final String server;
    public final long sinceMs;

    public ConnectedState(String str, long j) {
        // A null server is rejected here with NullPointerException, which lets equals and hashCode
        // use it without checks.
        str.getClass();
        this.server = str;
        this.sinceMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedState)) {
            return false;
        }
        ConnectedState connectedState = (ConnectedState) obj;
        if (!Intrinsics.areEqual(this.server, connectedState.server) || this.sinceMs != connectedState.sinceMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The server hash is multiplied by 31 and the hash of sinceMs is added.
        return Long.hashCode(this.sinceMs) + (this.server.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Connected(server=" + this.server + ", sinceMs=" + this.sinceMs + ')';
    }
}
