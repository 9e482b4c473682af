/*
 * Converts values in both directions between two paired tables, one of sp values and one of dp
 * values, by interpolating through FontScaleMath. Equality, hashing and the string form all use
 * the array contents, not identity.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleTable implements FloatTransform {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleTable(float[] fromSpValues, float[] toDpValues) {
        // Each index pairs one from-value with one to-value, so both tables must be nonempty and
        // equal in length. The throw null after Failures.raise ensures the constructor never
        // completes on bad input.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Failures.raise("Array lengths must match and be nonzero");
            throw null;
        }

        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float toLinear(float v) {
        // Passes the dp table before the sp table. fromLinear below swaps the order, so the two
        // methods look up the same pairs in opposite directions.
        return FontScaleMath.interpolate(v, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float fromLinear(float v) {
        return FontScaleMath.interpolate(v, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof FontScaleTable)) return false;

        FontScaleTable other = (FontScaleTable) obj;
        return Arrays.equals(this.fromSpValues, other.fromSpValues)
                && Arrays.equals(this.toDpValues, other.toDpValues);
    }

    @Override
    public final int hashCode() {
        // Weights the first table's hash by 31 so that swapping the two tables usually changes the
        // hash, matching equals, which compares them in order.
        return 31 * Arrays.hashCode(this.fromSpValues) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public final String toString() {
        String from = Arrays.toString(this.fromSpValues);
        String to = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + from + ", toDpValues=" + to + "}";
    }
}
