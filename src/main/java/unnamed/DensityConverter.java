package unnamed;

/**
 * Interface defining functions for converting between pixels, density-independent pixels (dp)
 * and scaled pixels (sp).
 */
public interface DensityConverter {

    /**
     * The logical density of the display. This is a scaling factor for the [Dp] (density-independent
     * pixels) unit, where one [Dp] is one pixel at the baseline density.
     */
    public abstract float getDensity();

    /**
     * Convert a value in pixels to the equivalent value as a [Dp]
     *
     * @param value The pixel value that will be converted into a [Dp]
     * @return The converted value in [Dp]
     */
    public default float pxToDp(float value) {
        // Divides by density: at density 2.0, 48 px gives 24 dp. A zero density yields infinity or
        // NaN.
        return (value / this.getDensity());
    }

    /**
     * Convert an integer value in pixels to the equivalent value as a [Dp], represented as `Float`.
     *
     * @param value The pixel value that will be converted into a [Dp]
     * @return The converted value in [Dp]
     */
    public default float intPxToDp(int value) {
        // The int is promoted to float before dividing, so 3 px at density 2.0 gives 1.5, not 1.
        return (value / this.getDensity());
    }

    /**
     * Convert a value as a [Dp] to the equivalent value in pixels
     *
     * @param value The [Dp] that will be converted into pixels
     * @return The converted value in pixels
     */
    public default float dpToPx(float value) {
        return (this.getDensity() * value);
    }

    /**
     * Converts a packed pair of [Dp] values to the packed pair in pixels; the unspecified marker
     * is returned unchanged.
     *
     * @param value The packed [Dp] pair that will be converted into pixels
     * @return The packed pair in pixels
     */
    public default long dpSizeToPx(long value) {
        // The unspecified marker passes through unscaled. Width goes in the high 32 bits and
        // height in the low 32, each as raw float bits. The mask keeps a negative height's sign
        // extension from overwriting the width.
        if (value == 9205357640488583168L)
            return 9205357640488583168L;
         else
            return (long) Float.floatToRawIntBits(dpToPx(PackedFloats.width(value))) << 32 | Float.floatToRawIntBits(dpToPx(PackedFloats.height(value))) & 0xffffffffL;
    }

    /**
     * Converts a packed pair of pixel values to the packed pair in [Dp]; the unspecified marker
     * is returned unchanged.
     *
     * @param value The packed pixel pair that will be converted into [Dp]
     * @return The packed pair in [Dp]
     */
    public default long pxSizeToDp(long value) {
        // Reverses dpSizeToPx: the high 32 bits decode as width and the low 32 as height, each
        // divided by density.
        if (value == 9205357640488583168L)
            return 9205357640488583168L;
         else
            return FeedCollector.packFloats(pxToDp(Float.intBitsToFloat((int) (value >> 32))), pxToDp(Float.intBitsToFloat((int) (value & 0xffffffffL))));
    }

    public default int dpToRoundedPx(float value) {
        float px = dpToPx(value);
        // Positive and negative infinity both return Integer.MAX_VALUE. Finite values round half
        // up, so 2.5 px gives 3.
        if (Float.isInfinite(px))
            return Integer.MAX_VALUE;
         else
            return Math.round(px);
    }

    // Large font scales use a non-linear curve when one is available.
    public default long dpToSp(float value) {
        float[] keys = FontScaleTables.keys;
        // From font scale 1.03 up, a curve for that scale is used when one exists. Otherwise the
        // value is divided by the scale, so 30 dp at scale 1.5 gives 20 sp.
        if (getFontScale() >= 1.03F) {
            FontScaleCurve curve = FontScaleTables.forScale(getFontScale());
            // 4294967296L is the unit type that unpackSpToPx accepts as Sp.
            return ResultKt.packTextUnit(4294967296L, curve != null ? curve.dpToSp(value) : value / getFontScale());
        }
        return ResultKt.packTextUnit(4294967296L, value / getFontScale());
    }

    public default long pxToSp(float value) {
        // Goes through dp, so both density and font scale apply.
        return dpToSp(pxToDp(value));
    }

    public float getFontScale();

    /**
     * Convert a value in [Sp] to the equivalent value as a [Dp]
     *
     * @param value The [Sp] that will be converted into a [Dp].
     */
    public default float unpackSpToPx(long value) {
        // Any value not tagged as Sp goes to Errors.fail before it is unpacked.
        if (!UnitTypes.isSame(UnitBits.unitType(value), 4294967296L)) {
            Errors.fail("Only Sp can convert to Px");
        }
        float[] keys = FontScaleTables.keys;
        // Mirrors dpToSp: a curve is used from scale 1.03 when found, otherwise a linear multiply,
        // so 20 sp at scale 1.5 gives 30.
        if (getFontScale() >= 1.03F) {
            FontScaleCurve curve = FontScaleTables.forScale(getFontScale());
            if (curve == null) {
                float spValue = UnitBits.unitValue(value);
                return getFontScale() * spValue;
            }
            return curve.spToDp(UnitBits.unitValue(value));
        }
        float spValue = UnitBits.unitValue(value);
        return getFontScale() * spValue;
    }

    public default float toPx(long value) {
        if (!UnitTypes.isSame(UnitBits.unitType(value), 4294967296L)) {
            Errors.fail("Only Sp can convert to Px");
        }
        // Checks the Sp tag, then multiplies the unpacked result by density.
        return dpToPx(unpackSpToPx(value));
    }
}
