/*
 * Reads and writes one slot, chosen at construction, of an indicator drawable's offsets array. get
 * returns 0 when there is no array. set does nothing when the array is absent or already holds the
 * value; otherwise it stores the value, derives an integer offset for any attached view and
 * invalidates the drawable.
 */
package unnamed;

import android.graphics.RectF;

public final class IndicatorOffsetNode extends SerializationErrors {
    public final int $index;

    public IndicatorOffsetNode(int index) {
        this.$index = index;
    }

    @Override
    public final void set(IndicatorDrawable receiver, float value) {
        float[] offsets = receiver.offsets;
        if (offsets != null) {
            int index = this.$index;
            // Returning early on an unchanged value avoids a refresh and a redraw.
            if (offsets[index] != value) {
                offsets[index] = value;
                IndicatorHolder indicatorHolder = receiver.listener;
                if (indicatorHolder != null) {
                    LayoutMetrics layoutInfo = receiver.layoutInfo;
                    float f;
                    if (offsets != null) {
                        // For example, offsets {0, 0, 40, 60} give (60 + 40 - 0 - 0) / 2 = 50.
                        f = (offsets[3] + offsets[2] - offsets[1] - offsets[0]) / 2.0f;
                    } else {
                        RectF rect = receiver.getBoundsRect();
                        EdgeSet edges = receiver.state.shape.getEdges();
                        float start = edges.start.resolve(rect);
                        f = (receiver.state.shape.getEdges().end.resolve(rect) + start - receiver.state.shape.getEdges().top.resolve(rect) - receiver.state.shape.getEdges().bottom.resolve(rect)) / 2.0f;
                    }
                    IndicatorView indicatorView = (IndicatorView) indicatorHolder.view;
                    // Continuing the example, 50 * 0.11 = 5.5 is truncated to 5.
                    int offset = (int) (f * 0.11f);
                    // The view is refreshed and redrawn only when the integer offset changes.
                    if (indicatorView.offset != offset) {
                        indicatorView.offset = offset;
                        indicatorView.refreshOffset();
                        indicatorView.invalidate();
                    }
                }
                // The drawable redraws even when no listener is attached.
                receiver.invalidateSelf();
            }
        }
    }

    @Override
    public final float get(IndicatorDrawable receiver) {
        float[] offsets = receiver.offsets;
        if (offsets != null) {
            return offsets[this.$index];
        }
        return 0.0f;
    }
}
