/*
 * Wraps a claims map and decodes some of its claims when constructed. The aud claim is decoded
 * with the default JSON codec as a list of strings when it is an array, or as a single string
 * wrapped in a list when it is a primitive. ClaimsInitializer modes 0, 1 and 2 are each wrapped in
 * a ConfigHolder, and the mode 0 holder is kept for getMfaInfo. The static block builds property
 * references for thirteen claim getters, from iss to ref.
 */
package unnamed;

import java.util.List;

public final class UserClaims {
    public final JsonMap claims;
    public final ConfigHolder mfaLazy;

    static {
        new PropertyRef(UserClaims.class, "iss", "getIss()Ljava/lang/String;", 0);
        new PropertyRef(UserClaims.class, "sub", "getSub()Ljava/lang/String;", 0);
        new PropertyRef(UserClaims.class, "role", "getRole()Ljava/lang/String;", 0);
        new PropertyRef(UserClaims.class, "aal", "getAal()Lio/github/jan/supabase/auth/mfa/AuthenticatorAssuranceLevel;", 0);
        new PropertyRef(UserClaims.class, "sessionId", "getSessionId()Ljava/lang/String;", 0);
        new PropertyRef(UserClaims.class, "email", "getEmail()Ljava/lang/String;", 0);
        new PropertyRef(UserClaims.class, "phone", "getPhone()Ljava/lang/String;", 0);
        new PropertyRef(UserClaims.class, "isAnonymous", "isAnonymous()Ljava/lang/Boolean;", 0);
        new PropertyRef(UserClaims.class, "jti", "getJti()Ljava/lang/String;", 0);
        new PropertyRef(UserClaims.class, "appMetadata", "getAppMetadata()Lkotlinx/serialization/json/JsonObject;", 0);
        new PropertyRef(UserClaims.class, "userMetadata", "getUserMetadata()Lkotlinx/serialization/json/JsonObject;", 0);
        new PropertyRef(UserClaims.class, "amr", "getAmr()Ljava/util/List;", 0);
        new PropertyRef(UserClaims.class, "ref", "getRef()Ljava/lang/String;", 0);
    }

    public UserClaims(JsonMap claims) {
        // A null claims map throws NullPointerException here, before anything is read.
        claims.getClass();
        this.claims = claims;

        JsonUtils.toJsonObject(claims);
        JsonUtils.toJsonObject(claims);

        // "aud" may be either a list of audiences or a single one.
        JsonElement2 aud = (JsonElement2) claims.get("aud");
        // A missing aud, or one of any other JSON shape, matches neither branch and is skipped
        // without error.
        if (aud instanceof JsonArray2) {
            DefaultJsonCodec json = JsonCodec.DEFAULT;
            json.getClass();
            // Each array element is decoded as a string.
            List list = (List) JsonElementDecoder.decode(json, aud, (Deserializer) SerializerUtils.nullable(new ListElementSerializer(StringValueSerializer.INSTANCE)));
        } else if (aud instanceof JsonPrimitive2) {
            DefaultJsonCodec json = JsonCodec.DEFAULT;
            json.getClass();
            ListUtils.listOf(JsonElementDecoder.decode(json, aud, StringValueSerializer.INSTANCE));
        }

        this.mfaLazy = new ConfigHolder(new ClaimsInitializer(this, (byte) 0));
        new ConfigHolder(new ClaimsInitializer(this, (byte) 1));

        JsonUtils.toJsonObject(claims);
        new ClaimProperty(claims, null);
        JsonUtils.toJsonObject(claims);
        JsonUtils.toJsonObject(claims);
        JsonUtils.toJsonObject(claims);
        new ConfigHolder(new ClaimsInitializer(this, (byte) 2));
        new ClaimProperty(claims, null);

        JsonUtils.toJsonObject(claims);
    }

    /**
     * The holder's value is cast to TimeInstant, so a value of any other type throws
     * ClassCastException.
     */
    public final TimeInstant getMfaInfo() {
        return (TimeInstant) this.mfaLazy.getValue();
    }
}
