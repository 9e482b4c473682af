/*
 * Wraps a packed long that names a text size unit; equality and hashing use the whole long, and
 * toString names the unit.
 */
package unnamed;

public final class TextSizeUnit {
    public final long packedValue;

    public TextSizeUnit(long packed) {
        this.packedValue = packed;
    }

    public static final boolean equalsRaw(long left, long right) {
        return left == right;
    }

    // The unit kind is stored in the upper 32 bits of the packed value.
    public static String describe(long packed) {
        // Only the exact values 0, 1<<32 and 2<<32 are named, so a nonzero lower half, such as
        // 0x100000001, gives Invalid.
        return equalsRaw(packed, 0L) ? "Unspecified" : equalsRaw(packed, 0x100000000L) ? "Sp" : equalsRaw(packed, 0x00000002_00000000L) ? "Em" : "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextSizeUnit && this.packedValue == ((TextSizeUnit) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }

}
