/*
 * Loading state for a playlist, identified by its id and display name. Both values must be
 * non-null, and both take part in equality, hashing and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Loading implements LoadingState {
    public final String playlistId, playlistName;

    public Loading(String playlistId, String playlistName) {
        playlistId.getClass();
        playlistName.getClass();
        this.playlistId = playlistId;
        this.playlistName = playlistName;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loading)) {
            return false;
        }

        final var that = (Loading) other;
        // Intrinsics.areEqual checks for null before calling equals. The names are compared only
        // after the ids match.
        if (!Intrinsics.areEqual(this.playlistId, that.playlistId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.playlistName, that.playlistName)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // The hash is 31 times the id hash plus the name hash. Example: an id hash of 2 and a name
        // hash of 3 give 65.
        int hashCode = this.playlistId.hashCode() * 31;
        i = this.playlistName.hashCode();
        return i + hashCode;
    }

    @Override
    public final String toString() {
        return "Loading(playlistId=" + this.playlistId + ", playlistName=" + this.playlistName + ")";
    }
}
