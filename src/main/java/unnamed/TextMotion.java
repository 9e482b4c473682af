/*
 * Immutable pair of an integer kind and an animated flag. Two values are predefined: Static (2,
 * false) and Animated (1, true). Equality and hashing use both fields.
 */
package unnamed;

public final class TextMotion {
    public final int kind;

    public final boolean animated;

    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);

    public TextMotion(int kind, boolean animated) {
        this.kind = kind;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMotion)) return false;
        TextMotion tm = (TextMotion) other;
        return this.kind == tm.kind && this.animated == tm.animated;
    }

    @Override
    public final int hashCode() {
        // For ANIMATED the hash is 1231 + 1 * 31 = 1262, since Boolean.hashCode gives 1231 for
        // true.
        return Boolean.hashCode(this.animated)
             + Integer.hashCode(this.kind) * 31;
    }

    @Override
    public final String toString() {
        // Any pair other than the two constants prints as Invalid.
        if (equals(STATIC)) return "TextMotion.Static";
        if (equals(ANIMATED)) return "TextMotion.Animated";
        return "Invalid";
    }
}
