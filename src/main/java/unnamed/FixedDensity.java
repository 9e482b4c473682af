package unnamed;

/**
 * Font scale and density are both fixed at 1.
 */
public final class FixedDensity implements DensityConverter {
    @Override
    public final float getFontScale() {
        return 1.0F;
    }

    @Override
    public final float getDensity() {
        return 1.0F;
    }
}
