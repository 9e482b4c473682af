/*
 * Immutable value that holds a loading flag plus group and channel lists, with equality, hashing
 * and text form built from all three fields.
 */
package unnamed;

import java.util.List;

public final class AddonLoadState {
    public final List channels;
    public final List groups;
    public final boolean loading;

    /**
     * The first list becomes groups and the second becomes channels, which is not the order the
     * fields are declared in, so callers must pass groups first.
     */
    public AddonLoadState(List list, List list2, boolean z) {
        this.loading = z;
        this.groups = list;
        this.channels = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddonLoadState)) {
            return false;
        }
        AddonLoadState addonLoadState = (AddonLoadState) obj;
        return this.loading == addonLoadState.loading && this.groups.equals(addonLoadState.groups) && this.channels.equals(addonLoadState.channels);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes in the same order equals compares them, e.g. (hash(loading)*31
        // + hash(groups))*31 + hash(channels).
        int hash = (Boolean.hashCode(this.loading) * 31 + this.groups.hashCode()) * 31;
        return this.channels.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AddonLoad(loading=" + this.loading + ", groups=" + this.groups + ", channels=" + this.channels + ")";
    }
}
