/*
 * SessionEvent wrapping a single oldSession. equals compares only that field with the
 * null-tolerant ObjectUtils.areEqual, hashCode is the session's own hash, and toString prints it
 * as UserChanged(oldSession=...). Two events holding equal sessions therefore act as the same key
 * in hashed collections.
 */
package unnamed;

public final class UserChanged implements SessionEvent {
    public final Session oldSession;

    public UserChanged(Session oldSession) {
        this.oldSession = oldSession;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UserChanged)) {
            return false;
        }
        UserChanged that = (UserChanged) other;
        if (!ObjectUtils.areEqual(this.oldSession, that.oldSession)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.oldSession.hashCode();
    }

    @Override
    public final String toString() {
        return "UserChanged(oldSession=" + this.oldSession + ")";
    }
}
