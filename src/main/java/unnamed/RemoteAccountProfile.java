/*
 * A serializable account profile that pairs a required id with an optional kidsPinHash and is
 * compared by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RemoteAccountProfile {
    public static final TopicSerializerCompanion Companion = new TopicSerializerCompanion();
    public final String id;
    public final String kidsPinHash;

    /**
     * Constructor used by the serializer: bit 0 of the mask marks id as present and bit 1 marks
     * kidsPinHash. Example: mask 1 sets id and leaves kidsPinHash null; mask 3 keeps both values;
     * mask 2 throws because id is missing.
     */
    public RemoteAccountProfile(int i, String str, String str2) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, RemoteAccountProfileSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws; throw null only ends the branch.
            throw null;
        }
        this.id = str;
        if ((i & 2) == 0) {
            this.kidsPinHash = null;
        } else {
            this.kidsPinHash = str2;
        }
    }

    public RemoteAccountProfile(String id, String str) {
        this.id = id;
        this.kidsPinHash = str;
    }

    public final String getId() {
        return this.id;
    }

    public final String getKidsPinHash() {
        return this.kidsPinHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteAccountProfile)) {
            return false;
        }
        RemoteAccountProfile remoteAccountProfile = (RemoteAccountProfile) obj;
        if (!Intrinsics.areEqual(this.id, remoteAccountProfile.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.kidsPinHash, remoteAccountProfile.kidsPinHash);
    }

    @Override
    public final int hashCode() {
        // id must be non-null here; a null kidsPinHash adds 0, so equal objects share a hash.
        int hashCode = this.id.hashCode() * 31;
        String str = this.kidsPinHash;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "RemoteAccountProfile(id=" + this.id + ", kidsPinHash=" + this.kidsPinHash + ")";
    }
}
