/*
 * Immutable stroke settings with value equality over all five fields, a matching hashCode and a
 * readable toString.
 */
package unnamed;

public final class StrokeStyle extends StrokeBase {
    public final float miterLimit;
    public final StrokeEffect pathEffect;
    public final float width;
    public final int cap;
    public final int join;

    // Each set bit in defaults replaces the matching argument with its default value.
    public StrokeStyle(float width, float miterLimit, int cap, int join, PlatformStrokeEffect pathEffect, int defaults) {
        // Width has no default bit. Value 2 gives miter 4.0, 4 gives cap 0, 8 gives join 0 and 16
        // gives no path effect. Example: defaults 6 sets miter 4.0 and cap 0 and keeps width, join
        // and pathEffect as passed.
        if ((defaults & 2) != 0) {
            miterLimit = 4.0F;
        }
        if ((defaults & 4) != 0) {
            cap = 0;
        }
        if ((defaults & 8) != 0) {
            join = 0;
        }
        if ((defaults & 16) != 0) {
            pathEffect = null;
        }
        this.width = width;
        this.miterLimit = miterLimit;
        this.cap = cap;
        this.join = join;
        this.pathEffect = pathEffect;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeStyle)) {
            return false;
        }

        StrokeStyle that = (StrokeStyle) other;
        // Floats are compared with ==, and the path effect through ObjectUtils.equal.
        return this.width == that.width
                && this.miterLimit == that.miterLimit
                && this.cap == that.cap
                && this.join == that.join
                && ObjectUtils.equal(this.pathEffect, that.pathEffect);
    }

    public int hashCode() {
        // Combines the fields in the same order as equals with the usual 31 multiplier; a null
        // path effect adds 0.
        int result = Float.hashCode(this.width);
        result = 31 * result + Float.hashCode(this.miterLimit);
        result = 31 * result + Integer.hashCode(this.cap);
        result = 31 * result + Integer.hashCode(this.join);
        result = 31 * result + (this.pathEffect != null ? this.pathEffect.hashCode() : 0);
        return result;
    }

    public String toString() {
        // Codes 0 to 2 get names, and any other code prints Unknown. Example: width 2 with
        // defaults 30 prints Stroke(width=2.0, miter=4.0, cap=Butt, join=Miter, pathEffect=null).
        String capName = this.cap == 0 ? "Butt"
                : this.cap == 1 ? "Round"
                : this.cap == 2 ? "Square"
                : "Unknown";

        String joinName = this.join == 0 ? "Miter"
                : this.join == 1 ? "Round"
                : this.join == 2 ? "Bevel"
                : "Unknown";

        StringBuilder sb = new StringBuilder();
        sb.append("Stroke(");
        sb.append("width=");
        sb.append(this.width);
        sb.append(", ");
        sb.append("miter=");
        sb.append(this.miterLimit);
        sb.append(", ");
        sb.append("cap=");
        sb.append(capName);
        sb.append(", ");
        sb.append("join=");
        sb.append(joinName);
        sb.append(", ");
        sb.append("pathEffect=");
        sb.append(this.pathEffect);
        sb.append(')');
        return sb.toString();
    }
}
