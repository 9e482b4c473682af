/*
 * Holds a density, a font scale and a FloatTransform, and uses the transform to convert between dp
 * values and packed sp units. Equality and hashing cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements DensityConverter {
  public final float density;
  public final float fontScale;
  public final FloatTransform converter;

  public DensityWithConverter(float density, float fontScale, FloatTransform converter) {
    this.density = density;
    this.fontScale = fontScale;
    this.converter = converter;
  }

  @Override
  public final float getFontScale() {
    return this.fontScale;
  }

  @Override
  public final float getDensity() {
    return this.density;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DensityWithConverter)) {
      return false;
    }
    DensityWithConverter that = (DensityWithConverter) other;
    // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
    if (Float.compare(density, that.density) != 0) {
      return false;
    }
    if (Float.compare(fontScale, that.fontScale) != 0) {
      return false;
    }
    if (!converter.equals(that.converter)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from the density hash times 31, folds in fontScale through CodeUtils.hashFloat, then
    // adds the converter's hash.
    int result = Float.hashCode(this.density) * 31;
    result = CodeUtils.hashFloat(this.fontScale, result, 31);
    return this.converter.hashCode() + result;
  }

  @Override
  public final long dpToSp(float dp) {
    // The scaled value is packed with the same type tag that unpackSpToPx checks for.
    return TextUnits.pack(4294967296L, converter.toScaled(dp));
  }

  @Override
  public final String toString() {
    return "DensityWithConverter(density=" + density + ", fontScale=" + fontScale + ", converter=" + converter + ")";
  }

  @Override
  public final float unpackSpToPx(long sp) {
    // Only values carrying that tag are converted; any other packed value goes to Checks.fail, and
    // 0.0F is returned only if that call comes back.
    if (UnitTypes.matches(UnitPacking.typeBits(sp), 4294967296L)) {
      return converter.fromScaled(UnitPacking.floatValue(sp));
    }
    Checks.fail("Only Sp can convert to Px");
    return 0.0F;
  }
}
