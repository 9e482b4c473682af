/*
 * Value object pairing a key with a title, with equality, hashing and a readable toString built on
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LiveGroup {
    public final String key;
    public final String title;

    public LiveGroup(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LiveGroup)) {
            return false;
        } else {
            LiveGroup group = (LiveGroup) other;
            if (!Intrinsics.areEqual(this.key, group.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, group.title)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Computed as 31 times the key hash plus the title hash, so both fields must be non-null
        // here.
        return 31 * this.key.hashCode() + this.title.hashCode();
    }

    public String toString() {
        // For key a and title b this yields LiveGroup(key=a, title=b).
        StringBuilder sb = new StringBuilder("LiveGroup(key=");
        sb.append(this.key).append(", title=");
        sb.append(this.title).append(')');
        return sb.toString();
    }
}
