/*
 * Immutable user record built by a kotlinx-style serializer. Its decoding constructor takes a bit
 * mask of which properties the decoder saw, and requires the bits for aud and id. Every other
 * property is taken from its argument only when its bit is set; otherwise it gets null, or an
 * empty list for factors. equals, hashCode and toString all cover the same 27 properties in
 * constructor order, so adding a property means updating the constructor, the mask bits,
 * childSerializers and all three methods together.
 */
package unnamed;

import java.util.List;

@Serializable
public final class UserInfo {
    public static final SerializerProvider3 Companion = new SerializerProvider3();
    /**
     * One slot per property, indexed like the constructor bits. Only index 7 (factors) and index 9
     * (identities) hold entries, both created through SerialKindType.lazy; every other slot is
     * null.
     */
    public static final KSerializerLike[] childSerializers;
    public final JsonMap appMetadata;
    public final String aud;
    public final TimeInstant bannedUntil;
    public final TimeInstant confirmationSentAt;
    public final TimeInstant confirmedAt;
    public final TimeInstant createdAt;
    public final TimeInstant deletedAt;
    public final String email;
    public final TimeInstant emailChangeSentAt;
    public final TimeInstant emailConfirmedAt;
    /**
     * The one optional property that defaults to an empty list instead of null when absent.
     */
    public final List factors;

    /**
     * Required along with aud through the 258 mask, and assigned without a presence check.
     */
    public final String id;
    public final List identities;
    public final TimeInstant invitedAt;
    public final Boolean isAnonymous;
    public final Boolean isSSOUser;
    public final TimeInstant lastSignInAt;

    public final String newEmail;
    public final String newPhone;
    public final String phone;
    public final TimeInstant phoneChangeSentAt;
    public final TimeInstant phoneConfirmedAt;
    public final TimeInstant recoverySentAt;
    public final String role;
    public final TimeInstant updatedAt;
    public final JsonMap userMetadata;

    /**
     * Decoding constructor. Bit i of seenFields is set when property i, in parameter order, was
     * read; actionLink is bit 22 and deletedAt bit 26. The argument for any optional property
     * whose bit is clear is ignored and replaced by the default.
     */
    public UserInfo(int seenFields, JsonMap appMetadata, String aud, TimeInstant confirmationSentAt, TimeInstant confirmedAt, TimeInstant createdAt, String email, TimeInstant emailConfirmedAt, List factors, String id, List identities, TimeInstant lastSignInAt, String phone, String role, TimeInstant updatedAt, JsonMap userMetadata, TimeInstant phoneChangeSentAt, String newPhone, TimeInstant emailChangeSentAt, String newEmail, TimeInstant invitedAt, TimeInstant recoverySentAt, TimeInstant phoneConfirmedAt, String actionLink, Boolean isAnonymous, Boolean isSSOUser, TimeInstant bannedUntil, TimeInstant deletedAt) {
        // 258 is bit 1 (aud) plus bit 8 (id), and both must be present. For example, seenFields 2
        // gives 2 & 258 = 2, which is not 258, so the helper is called with the descriptor to
        // report id as missing.
        if (258 != (seenFields & 258)) {
            MissingFieldHelper.throwMissingField(seenFields, 258, UserInfoSerializer.INSTANCE.getDescriptor());
            // Java needs every final field assigned on each normal path. Throwing here ends this
            // path, so none of them need a value.
            throw null;
        }
        // Worked example: seenFields 290 (258 plus 32) keeps aud, id and email. Every other
        // property becomes null, except factors, which becomes an empty list.
        if ((seenFields & 1) == 0) {
            this.appMetadata = null;
        } else {
            this.appMetadata = appMetadata;
        }
        // aud and id are copied directly because the check above ensured their bits are set.
        this.aud = aud;
        if ((seenFields & 4) == 0) {
            this.confirmationSentAt = null;
        } else {
            this.confirmationSentAt = confirmationSentAt;
        }
        if ((seenFields & 8) == 0) {
            this.confirmedAt = null;
        } else {
            this.confirmedAt = confirmedAt;
        }
        if ((seenFields & 16) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seenFields & 32) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seenFields & 64) == 0) {
            this.emailConfirmedAt = null;
        } else {
            this.emailConfirmedAt = emailConfirmedAt;
        }
        if ((seenFields & 128) == 0) {
            // Gives factors a non-null default, which hashCode depends on when it calls
            // factors.hashCode() without a null check.
            this.factors = EmptyList.INSTANCE;
        } else {
            this.factors = factors;
        }
        this.id = id;
        if ((seenFields & 512) == 0) {
            this.identities = null;
        } else {
            this.identities = identities;
        }
        if ((seenFields & 1024) == 0) {
            this.lastSignInAt = null;
        } else {
            this.lastSignInAt = lastSignInAt;
        }
        if ((seenFields & 2048) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((seenFields & 4096) == 0) {
            this.role = null;
        } else {
            this.role = role;
        }
        if ((seenFields & 8192) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seenFields & 16384) == 0) {
            this.userMetadata = null;
        } else {
            this.userMetadata = userMetadata;
        }
        if ((seenFields & 32768) == 0) {
            this.phoneChangeSentAt = null;
        } else {
            this.phoneChangeSentAt = phoneChangeSentAt;
        }
        if ((65536 & seenFields) == 0) {
            this.newPhone = null;
        } else {
            this.newPhone = newPhone;
        }
        if ((131072 & seenFields) == 0) {
            this.emailChangeSentAt = null;
        } else {
            this.emailChangeSentAt = emailChangeSentAt;
        }
        if ((262144 & seenFields) == 0) {
            this.newEmail = null;
        } else {
            this.newEmail = newEmail;
        }
        if ((524288 & seenFields) == 0) {
            this.invitedAt = null;
        } else {
            this.invitedAt = invitedAt;
        }
        if ((1048576 & seenFields) == 0) {
            this.recoverySentAt = null;
        } else {
            this.recoverySentAt = recoverySentAt;
        }
        if ((2097152 & seenFields) == 0) {
            this.phoneConfirmedAt = null;
        } else {
            this.phoneConfirmedAt = phoneConfirmedAt;
        }
        // Bit 22 belongs to actionLink, which sits between phoneConfirmedAt and isAnonymous in the
        // parameter order even though its field is declared after the constructor.
        if ((4194304 & seenFields) == 0) {
            this.actionLink = null;
        } else {
            this.actionLink = actionLink;
        }
        if ((8388608 & seenFields) == 0) {
            this.isAnonymous = null;
        } else {
            this.isAnonymous = isAnonymous;
        }
        if ((16777216 & seenFields) == 0) {
            this.isSSOUser = null;
        } else {
            this.isSSOUser = isSSOUser;
        }
        if ((33554432 & seenFields) == 0) {
            this.bannedUntil = null;
        } else {
            this.bannedUntil = bannedUntil;
        }
        // Bit 26 is the last one read. Any higher bits in seenFields have no effect.
        if ((seenFields & 67108864) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
    }

    /**
     * Set only in the constructor from bit 22, and included in equals, hashCode and toString like
     * the other properties.
     */
    public final String actionLink;

    static {
        // Runs once at class load and fills the per-property serializer slots used by the
        // serializer.
        ByteConfig byteConfig = new ByteConfig((byte) 18);
        LazyMode mode = LazyMode.PUBLICATION;
        childSerializers = new KSerializerLike[]{null, null, null, null, null, null, null, SerialKindType.lazy(mode, byteConfig), null, SerialKindType.lazy(mode, new ByteConfig((byte) 19)), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    }

    /**
     * Identity short-circuits first. After that, each of the 27 properties is compared with the
     * null-aware ObjectUtils.areEqual, returning false at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserInfo)) return false;
        UserInfo userInfo = (UserInfo) obj;

        // appMetadata is compared as a JsonMap object here, while hashCode hashes its inner map.
        if (!ObjectUtils.areEqual(appMetadata, userInfo.appMetadata)) return false;

        // Compare aud
        if (!ObjectUtils.areEqual(aud, userInfo.aud)) return false;

        // Compare confirmationSentAt
        if (!ObjectUtils.areEqual(confirmationSentAt, userInfo.confirmationSentAt)) return false;

        // Compare confirmedAt
        if (!ObjectUtils.areEqual(confirmedAt, userInfo.confirmedAt)) return false;

        // Compare createdAt
        if (!ObjectUtils.areEqual(createdAt, userInfo.createdAt)) return false;

        // Compare email
        if (!ObjectUtils.areEqual(email, userInfo.email)) return false;

        // Compare emailConfirmedAt
        if (!ObjectUtils.areEqual(emailConfirmedAt, userInfo.emailConfirmedAt)) return false;

        // Compare factors
        if (!ObjectUtils.areEqual(factors, userInfo.factors)) return false;

        // Compare id
        if (!ObjectUtils.areEqual(id, userInfo.id)) return false;

        // Compare identities
        if (!ObjectUtils.areEqual(identities, userInfo.identities)) return false;

        // Compare lastSignInAt
        if (!ObjectUtils.areEqual(lastSignInAt, userInfo.lastSignInAt)) return false;

        // Compare phone
        if (!ObjectUtils.areEqual(phone, userInfo.phone)) return false;

        // Compare role
        if (!ObjectUtils.areEqual(role, userInfo.role)) return false;

        // Compare updatedAt
        if (!ObjectUtils.areEqual(updatedAt, userInfo.updatedAt)) return false;

        // Compare userMetadata
        if (!ObjectUtils.areEqual(userMetadata, userInfo.userMetadata)) return false;

        // Compare phoneChangeSentAt
        if (!ObjectUtils.areEqual(phoneChangeSentAt, userInfo.phoneChangeSentAt)) return false;

        // Compare newPhone
        if (!ObjectUtils.areEqual(newPhone, userInfo.newPhone)) return false;

        // Compare emailChangeSentAt
        if (!ObjectUtils.areEqual(emailChangeSentAt, userInfo.emailChangeSentAt)) return false;

        // Compare newEmail
        if (!ObjectUtils.areEqual(newEmail, userInfo.newEmail)) return false;

        // Compare invitedAt
        if (!ObjectUtils.areEqual(invitedAt, userInfo.invitedAt)) return false;

        // Compare recoverySentAt
        if (!ObjectUtils.areEqual(recoverySentAt, userInfo.recoverySentAt)) return false;

        // Compare phoneConfirmedAt
        if (!ObjectUtils.areEqual(phoneConfirmedAt, userInfo.phoneConfirmedAt)) return false;

        // Compare actionLink
        if (!ObjectUtils.areEqual(actionLink, userInfo.actionLink)) return false;

        // Compare isAnonymous
        if (!ObjectUtils.areEqual(isAnonymous, userInfo.isAnonymous)) return false;

        // Compare isSSOUser
        if (!ObjectUtils.areEqual(isSSOUser, userInfo.isSSOUser)) return false;

        // Compare bannedUntil
        if (!ObjectUtils.areEqual(bannedUntil, userInfo.bannedUntil)) return false;

        // Compare deletedAt
        if (!ObjectUtils.areEqual(deletedAt, userInfo.deletedAt)) return false;

        return true;
    }

    /**
     * Folds every property, in equals order, with the usual 31 multiplier, and a null optional
     * adds 0. Example: with appMetadata null and aud "a" (hash 97), result is 31 * 0 + 97 = 97
     * after two steps.
     */
    @Override
    public final int hashCode() {
        // Hashes the JsonMap through its map field, not the wrapper.
        int result = (appMetadata == null ? 0 : appMetadata.map.hashCode());
        // Precondition: aud must be non-null here, and factors and id too below, because each is
        // dereferenced directly and a null would throw NullPointerException.
        result = 31 * result + aud.hashCode();
        result = 31 * result + (confirmationSentAt == null ? 0 : confirmationSentAt.hashCode());
        result = 31 * result + (confirmedAt == null ? 0 : confirmedAt.hashCode());
        result = 31 * result + (createdAt == null ? 0 : createdAt.hashCode());
        result = 31 * result + (email == null ? 0 : email.hashCode());
        result = 31 * result + (emailConfirmedAt == null ? 0 : emailConfirmedAt.hashCode());
        // Dereferenced directly; absent factors were set to an empty list by the constructor.
        result = 31 * result + factors.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + (identities == null ? 0 : identities.hashCode());
        result = 31 * result + (lastSignInAt == null ? 0 : lastSignInAt.hashCode());
        result = 31 * result + (phone == null ? 0 : phone.hashCode());
        result = 31 * result + (role == null ? 0 : role.hashCode());
        result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
        result = 31 * result + (userMetadata == null ? 0 : userMetadata.map.hashCode());
        result = 31 * result + (phoneChangeSentAt == null ? 0 : phoneChangeSentAt.hashCode());
        result = 31 * result + (newPhone == null ? 0 : newPhone.hashCode());
        result = 31 * result + (emailChangeSentAt == null ? 0 : emailChangeSentAt.hashCode());
        result = 31 * result + (newEmail == null ? 0 : newEmail.hashCode());
        result = 31 * result + (invitedAt == null ? 0 : invitedAt.hashCode());
        result = 31 * result + (recoverySentAt == null ? 0 : recoverySentAt.hashCode());
        result = 31 * result + (phoneConfirmedAt == null ? 0 : phoneConfirmedAt.hashCode());
        result = 31 * result + (actionLink == null ? 0 : actionLink.hashCode());
        result = 31 * result + (isAnonymous == null ? 0 : isAnonymous.hashCode());
        result = 31 * result + (isSSOUser == null ? 0 : isSSOUser.hashCode());
        result = 31 * result + (bannedUntil == null ? 0 : bannedUntil.hashCode());
        // deletedAt is the last property folded in, matching its position at the end of equals.
        result = 31 * result + (deletedAt != null ? deletedAt.hashCode() : 0);
        return result;
    }

    /**
     * Prints each property as name=value in constructor order, using each value's own toString;
     * null values print as "null".
     */
    @Override
    public final String toString() {
        return "UserInfo(appMetadata=" + appMetadata + ", aud=" + aud + ", confirmationSentAt=" + confirmationSentAt + ", confirmedAt=" + confirmedAt + ", createdAt=" + createdAt + ", email=" + email + ", emailConfirmedAt=" + emailConfirmedAt + ", factors=" + factors + ", id=" + id + ", identities=" + identities + ", lastSignInAt=" + lastSignInAt + ", phone=" + phone + ", role=" + role + ", updatedAt=" + updatedAt + ", userMetadata=" + userMetadata + ", phoneChangeSentAt=" + phoneChangeSentAt + ", newPhone=" + newPhone + ", emailChangeSentAt=" + emailChangeSentAt + ", newEmail=" + newEmail + ", invitedAt=" + invitedAt + ", recoverySentAt=" + recoverySentAt + ", phoneConfirmedAt=" + phoneConfirmedAt + ", actionLink=" + actionLink + ", isAnonymous=" + isAnonymous + ", isSSOUser=" + isSSOUser + ", bannedUntil=" + bannedUntil + ", deletedAt=" + deletedAt + ')';
    }
}
