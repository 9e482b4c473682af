/*
 * Places a menu horizontally within the window width using a bias alignment, with zero margin.
 */
package unnamed;

public final class HorizontalAlignment implements MenuPositioner {
    public final HorizontalBias alignment;

    public HorizontalAlignment(HorizontalBias alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int offset(AnchorBounds anchorBounds, long windowSize, int i, LayoutDir layoutDirection) {
        // The width is packed in the upper 32 bits.
        int alignmentLine = (int) (windowSize >> 32);
        // Content at least as wide as the window is centred. The direction factor is 1 either way,
        // so width 300 in window 200 gives round(-50.0) = -50.
        if (i >= alignmentLine) {
            return Math.round((1.0f + (layoutDirection == LayoutDir.Ltr ? 0.0f : -0.0f)) * ((alignmentLine - i) / 2.0f));
        }
        // Narrower content takes the bias position, bounded by StringResources.clamp to 0 and
        // window-i; for example, width 50 in window 200 gives bounds 0 and 150.
        return StringResources.clamp(this.alignment.align(i, alignmentLine, layoutDirection), 0, alignmentLine - i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HorizontalAlignment) && this.alignment.equals(((HorizontalAlignment) obj).alignment);
    }

    public final int hashCode() {
        return Integer.hashCode(0) + (Float.hashCode(this.alignment.bias) * 31);
    }

    public final String toString() {
        return "Horizontal(alignment=" + this.alignment + ", margin=0)";
    }
}
