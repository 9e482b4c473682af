/*
 * A serializable watched-item record for a user and profile: an imdbId with a content type, an
 * optional season and episode, a last-watched time and a play count. Three constructors fill the
 * same fields: one is driven by a serializer presence mask, a full one null-checks the three ids,
 * and a short one covers movies. equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RemoteTraktWatched {
    public static final StateSerializerCompanion Companion = new StateSerializerCompanion();
    public final String userId;
    public final String profileId;
    public final String imdbId;
    public final String contentType;
    public final Integer season;
    public final Integer episode;
    public final String lastWatchedAt;
    public final int plays;

    /**
     * Mask 143 is 128+8+4+2+1, so userId, profileId, imdbId, contentType and plays must be
     * present. Bits 16, 32 and 64 mark season, episode and lastWatchedAt as optional, and each is
     * null when its bit is clear. Example: mask 127 lacks 128, so plays counts as missing and the
     * call throws; mask 143 alone leaves those three fields null.
     */
    public RemoteTraktWatched(int i, String str, String str2, String str3, String str4, Integer num, Integer num2, String str5, int i2) {
        if (143 != (i & 143)) {
            PluginExceptionsKt.throwMissingFieldException(i, 143, StateSerializerDescriptor.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = str;
        this.profileId = str2;
        this.imdbId = str3;
        this.contentType = str4;
        if ((i & 16) == 0) {
            this.season = null;
        } else {
            this.season = num;
        }
        if ((i & 32) == 0) {
            this.episode = null;
        } else {
            this.episode = num2;
        }
        if ((i & 64) == 0) {
            this.lastWatchedAt = null;
        } else {
            this.lastWatchedAt = str5;
        }
        // plays is assigned without a bit test because bit 128 is already required by the check
        // above.
        this.plays = i2;
    }

    public RemoteTraktWatched(String str, String str2, String str3, String str4, Integer num, Integer num2, String str5, int i) {
        // The three ids are checked for null with getClass; contentType and the remaining fields
        // may be null.
        str.getClass(); str2.getClass(); str3.getClass();
        this.userId = str;
        this.profileId = str2;
        this.imdbId = str3;
        this.contentType = str4;
        this.season = num;
        this.episode = num2;
        this.lastWatchedAt = str5;
        this.plays = i;
    }

    public RemoteTraktWatched(int i, String str, String str2, String str3, String str4) {
        // Movie shortcut: the arguments are plays, userId, profileId, imdbId and lastWatchedAt, in
        // that order. Example: (2, "u", "p", "i1", null) gives contentType "movie", no season or
        // episode, and plays 2.
        this(str, str2, str3, "movie", null, null, str4, i);
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final Integer getEpisode() {
        return this.episode;
    }

    public final String getImdbId() {
        return this.imdbId;
    }

    public final Integer getSeason() {
        return this.season;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteTraktWatched)) {
            return false;
        }
        RemoteTraktWatched remoteTraktWatched = (RemoteTraktWatched) obj;
        // Fields are compared one by one with null-safe equality, Integers by value, and plays
        // with ==.
        if (!Intrinsics.areEqual(this.userId, remoteTraktWatched.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileId, remoteTraktWatched.profileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imdbId, remoteTraktWatched.imdbId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, remoteTraktWatched.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.season, remoteTraktWatched.season)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episode, remoteTraktWatched.episode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastWatchedAt, remoteTraktWatched.lastWatchedAt)) {
            return false;
        }
        return this.plays == remoteTraktWatched.plays;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as hash*31 + fieldHash, with nulls counting as 0; the three ids
        // are dereferenced, so they must be non-null.
        int combine = (((((this.userId.hashCode() * 31) + this.profileId.hashCode()) * 31 + this.imdbId.hashCode()) * 31) + (this.contentType == null ? 0 : this.contentType.hashCode())) * 31;
        Integer num = this.season;
        int hashCode = (combine + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.episode;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str3 = this.lastWatchedAt;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        return Integer.hashCode(this.plays) + hashCode3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteTraktWatched(userId=").append(this.userId).append(", profileId=").append(this.profileId).append(", imdbId=");
        sb.append(this.imdbId).append(", contentType=").append(this.contentType).append(", season=");
        sb.append(this.season);
        sb.append(", episode=");
        sb.append(this.episode);
        sb.append(", lastWatchedAt=");
        sb.append(this.lastWatchedAt);
        sb.append(", plays=");
        sb.append(this.plays);
        sb.append(")");
        return sb.toString();
    }
}
