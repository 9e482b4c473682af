/*
 * Holds six color values stored as longs, with no way to change them after construction. Equality
 * and the hash both use all six fields, so two sets with the same colors compare equal and hash
 * alike.
 */
package unnamed;

public final class ColorSet {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long background;
    public final long surface;
    public final long onSurface;

    public ColorSet(long j, long j2, long j3, long j4, long j5, long j6) {
        this.primary = j;
        this.secondary = j2;
        this.tertiary = j3;
        this.background = j4;
        this.surface = j5;
        this.onSurface = j6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) obj;
        return this.primary == colorSet.primary && this.secondary == colorSet.secondary && this.tertiary == colorSet.tertiary && this.background == colorSet.background && this.surface == colorSet.surface && this.onSurface == colorSet.onSurface;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into one value by multiplying by 31 in declaration order: primary*31^5
        // + secondary*31^4 + tertiary*31^3 + background*31^2 + surface*31 + onSurface. It wraps on
        // int overflow, so equal sets always give equal hashes.
        return Long.hashCode(this.onSurface) + ((((Long.hashCode(this.primary) * 31 + Long.hashCode(this.secondary)) * 31 + Long.hashCode(this.tertiary)) * 31 + Long.hashCode(this.background)) * 31 + Long.hashCode(this.surface)) * 31;
    }
}
