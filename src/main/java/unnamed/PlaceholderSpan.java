/*
 * A text span that reserves space without drawing: draw is empty, and getSize marks the span laid
 * out and stores the paint's integer font metrics for getFontMetrics. The ascent and descent
 * getters report an illegal state when called before getSize.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
    }

    public final int getAscent() {
        if (!this.laidOut) {
            Diagnostics.illegalState("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    public final int getDescent() {
        if (!this.laidOut) {
            Diagnostics.illegalState("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    /**
     * Reports fontMetrics as uninitialized if getSize has not run.
     */
    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        ObjectUtils.throwUninitialized("fontMetrics");
        throw null;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Android ascent is negative above the baseline, so a usable line has descent above ascent
        // (for example ascent -20, descent 5); equal or inverted values are reported.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            Diagnostics.illegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        throw null;
    }

    public final int getWidth() {
        throw null;
    }
}
