/*
 * Serializable key that holds a single profile id, with equality and hashing on that id. One
 * constructor takes a field-presence bitmask and checks it; the other builds a key directly from
 * the id.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TraktLinkDeleteKey {
    public static final TraktLinkDeleteKeyCompanion Companion = new TraktLinkDeleteKeyCompanion();

    public final String profileId;

    public TraktLinkDeleteKey(int i, String str) {
        // Bit 0 of i marks that profileId was present. i = 0 throws a missing-field exception
        // built from the serializer's descriptor, while i = 1 stores the value.
        if ((i & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, TraktLinkDeleteKeySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.profileId = str;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    @Override
    public final boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof TraktLinkDeleteKey)) {
            return false;
        }
        TraktLinkDeleteKey other = (TraktLinkDeleteKey) any;
        if (!Intrinsics.areEqual(this.profileId, other.profileId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences profileId, so the id must be non-null here even though equals tolerates
        // null.
        return this.profileId.hashCode();
    }

    @Override
    public final String toString() {
        return "TraktLinkDeleteKey(profileId=" + this.profileId + ")";
    }

    public TraktLinkDeleteKey(String profileId) {
        this.profileId = profileId;
    }

}
