package unnamed;

/**
 * Six packed color values.
 */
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

    /**
     * Compares all six colors with LongValues.a. hashCode folds the same six values with 31 as the
     * multiplier.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) obj;
        int i = Color2.i;
        return LongValues.a(this.primary, colorSet.primary) && LongValues.a(this.secondary, colorSet.secondary) && LongValues.a(this.tertiary, colorSet.tertiary) && LongValues.a(this.background, colorSet.background) && LongValues.a(this.surface, colorSet.surface) && LongValues.a(this.onSurface, colorSet.onSurface);
    }

    @Override
    public final int hashCode() {
        int i = Color2.i;
        return Long.hashCode(this.onSurface) + Preconditions3.c(Preconditions3.c(Preconditions3.c(Preconditions3.c(Long.hashCode(this.primary) * 31, 31, this.secondary), 31, this.tertiary), 31, this.background), 31, this.surface);
    }
}
