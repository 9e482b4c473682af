/*
 * A horizontal cross-axis alignment that wraps one aligner. The aligner computes the span, and two
 * instances are equal exactly when their aligners are equal, matching hashCode.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends LiveTvUiHelpers {
    public final HorizontalAligner alignment;

    public HorizontalCrossAxisAlignment(FloatValue alignment) {
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }

        HorizontalCrossAxisAlignment that = (HorizontalCrossAxisAlignment) obj;
        if (!Intrinsics.areEqual(this.alignment, that.alignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode();
    }

    @Override
    public final int computeSpan(
            int count,
            int size,
            TextDirection mainAxisSize) {
        // Passes size before count, the reverse of this method's own parameter order, followed by
        // the text direction.
        return this.alignment.align(size, count, mainAxisSize);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ")";
    }
}
