/*
 * Serializable vault holding a version and a list of configs; the mask constructor fills absent
 * fields with defaults.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@Serializable
public final class VpnVaultData {
    public static final VpnVaultDataCompanion Companion = new VpnVaultDataCompanion();
    /**
     * Index 0, the version, has no entry; index 1 is built lazily on first use, and publication
     * mode lets concurrent threads race while the first result is kept.
     */
    public static final Lazy[] childSerializers;

    public final int version;
    public final List configs;

    static {
        SerializerInitializer initializer = new SerializerInitializer((byte) 4);
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    public VpnVaultData(int presentMask, int version, List configs) {
        // Bit 1 marks version present and bit 2 marks configs present: mask 2 gives version 1 with
        // the given configs, and mask 0 gives version 1 with an empty list.
        this.version = (presentMask & 1) == 0 ? 1 : version;
        if ((presentMask & 2) == 0) {
            this.configs = CollectionsKt.emptyList();
            return;
        }
        this.configs = configs;
    }

    @Override
    public String toString() {
        return "VpnVaultData(v=" + this.version + ", configs=" + this.configs + ")";
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(version) + configs hash over the same fields equals compares.
        int hash = Integer.hashCode(this.version);
        return hash * 31 + this.configs.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VpnVaultData)) {
            return false;
        } else {
            VpnVaultData data = (VpnVaultData)other;
            if (this.version != data.version) {
                return false;
            } else {
                return Intrinsics.areEqual(this.configs, data.configs);
            }
        }
    }

    public VpnVaultData(List configs) {
        this.version = 1;
        this.configs = configs;
    }
}
