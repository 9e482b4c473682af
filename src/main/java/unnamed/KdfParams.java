/*
 * Holds a key-derivation setting made of a kdf name and four integers m, t, p and i, filling in
 * defaults when values are absent. Both constructors reject any kdf other than argon2id or
 * pbkdf2-sha256 and then enforce minimums. For argon2id, m must be at least 19456, t at least 2
 * and p at least 1; for pbkdf2-sha256, i must be at least 600000. The deserialization constructor
 * also requires kdf to be present. Equality, hash and text form cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** KDF parameters with validation and defaults */
@Serializable
public final
class KdfParams {
    public final String kdf;
    public final int m;
    public final int t;
    public final int p;
    public final int i;
    
    public static final KdfParamsCompanion Companion = new KdfParamsCompanion();
    /**
     * Mask 16 keeps m, t and p at 65536, 3 and 1 and zeroes i; the argon2id checks ignore i, so
     * this passes.
     */
    public static final KdfParams ARGON2ID_DEFAULT = new KdfParams("argon2id", 16);
    
    static {
        // Mask 14 zeroes m, t and p and keeps i at 600000, which meets the pbkdf2-sha256 minimum
        // exactly.
        new KdfParams("pbkdf2-sha256", 14);
    }
    
    /** Deserialization constructor; bit n of seen marks the n-th field as present. */
    public KdfParams(int seen, String kdf, int m, int t, int p, int i) {
        super();
        // Bit 1 stands for kdf, the only field this constructor requires; without it, seen, the
        // required mask 1 and the serializer's descriptor are passed to
        // throwMissingFieldException.
        if (1 == (seen & 1)) {
            this.kdf = kdf;
            // A clear bit in each check below means the field was absent, giving the defaults
            // 65536, 3, 1 and 600000 for m, t, p and i.
            if ((seen & 2) == 0) {
                this.m = 65536;
                // The parameter is set to its default along with the field because the checks below
                // read the parameters, not the fields.
                m = 65536;
            } else {
                this.m = m;
            }
            
            if ((seen & 4) == 0) {
                this.t = 3;
                t = 3;
            } else {
                this.t = t;
            }
            
            if ((seen & 8) == 0) {
                this.p = 1;
                p = 1;
            } else {
                this.p = p;
            }
            
            if ((seen & 16) == 0) {
                this.i = 600000;
                i = 600000;
            } else {
                this.i = i;
            }
            
            // Checks run after defaults are applied, so an argon2id record omitting m, t and p
            // passes with 65536, 3 and 1, while one sending t = 1 fails as too weak.
            if (!Intrinsics.areEqual(kdf, "argon2id") && !Intrinsics.areEqual(kdf, "pbkdf2-sha256")) {
                Intrinsics.throwIllegalArgument("unknown kdf");
                
                throw null;
            } else {
                if (Intrinsics.areEqual(kdf, "argon2id")) {
                    if (m < 19456) {
                        Intrinsics.throwIllegalArgument("argon2id too weak");
                        throw null;
                    } else {
                        if (t < 2) {
                            Intrinsics.throwIllegalArgument("argon2id too weak");
                            throw null;
                        } else {
                            if (p < 1) {
                                Intrinsics.throwIllegalArgument("argon2id too weak");
                                throw null;
                            }
                        }
                    }
                } else {
                    // Any kdf reaching here is pbkdf2-sha256; an omitted i defaults to 600000,
                    // exactly the smallest accepted value.
                    if (i < 600000) {
                        Intrinsics.throwIllegalArgument("pbkdf2 too weak");
                        
                        throw null;
                    }
                }
                return;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, KdfParamsSerializer.INSTANCE.descriptor());
            throw null;
        }
    }
    
    /** A set bit in defaults zeroes the matching parameter instead of using its default. */
    public KdfParams(String kdf, int defaults) {
        // With defaults 0 the fields get 65536, 3, 1 and 600000; defaults 2 gives m = 0, which
        // argon2id then rejects as too weak.
        int m = (defaults & 2) != 0 ? 0 : 65536;
        int t = (defaults & 4) != 0 ? 0 : 3;
        int p = (defaults & 8) != 0 ? 0 : 1;
        int i = (defaults & 16) == 0 ? 600000 : 0;
        this.kdf = kdf;
        this.m = m;
        this.t = t;
        this.p = p;
        this.i = i;
        // Calling equals on kdf means a null kdf fails with NullPointerException rather than the
        // unknown-kdf error.
        if (!kdf.equals("argon2id") && !kdf.equals("pbkdf2-sha256")) {
            Intrinsics.throwIllegalArgument("unknown kdf");
            throw null;
        }
        if (kdf.equals("argon2id")) {
            if (this.m < 19456 || this.t < 2 || this.p < 1) {
                Intrinsics.throwIllegalArgument("argon2id too weak");
                throw null;
            }
        } else if (this.i < 600000) {
            Intrinsics.throwIllegalArgument("pbkdf2 too weak");
            throw null;
        }
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof KdfParams)) {
                return false;
            } else {
                KdfParams params = (KdfParams) other;
                if (!Intrinsics.areEqual(kdf, params.kdf)) {
                    return false;
                } else {
                    if (m != params.m) {
                        return false;
                    } else {
                        if (t != params.t) {
                            return false;
                        } else {
                            if (p != params.p) {
                                return false;
                            } else {
                                return i == params.i;
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final int hashCode() {
        int result = kdf.hashCode();
        // Folds the fields with multiplier 31 as (((hash(kdf)*31 + m)*31 + t)*31 + p)*31 + i,
        // wrapping on overflow; Integer.hashCode(i) is i itself.
        result = (result * 31 + m) * 31;
        result = (result + t) * 31;
        result = (result + p) * 31;
        result += Integer.hashCode(i);
        return result;
    }
    
    @Override
    public final String toString() {
        return "KdfParams(kdf=" + kdf + ", m=" + m + ", t=" + t + ", p=" + p + ", i=" + i + ")";
    }
}
