/*
 * Lays out a single scrollable child. Along the scroll axis the child is measured without a bound,
 * and this node's own size is clamped to the incoming constraints. The overflow becomes the
 * ScrollState maximum, together with viewport and content sizes, and ScrollPlacer places the child
 * using maxScroll. Intrinsic queries feed Integer.MAX_VALUE into the axis chosen by vertical, and
 * semantics expose one scroll-axis range.
 */
package unnamed;

public final class ScrollMeasurePolicy extends Node implements LayoutModifierNode, SemanticsModifierNode {
    public ScrollState state;
    public boolean vertical;

    /**
     * Height queries get Integer.MAX_VALUE in place of size when vertical, and size unchanged
     * otherwise. The width queries below do the reverse.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope receiver, Measurable measurable, int size) {
        return measurable.maxIntrinsicHeight(vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope receiver, Measurable measurable, int size) {
        return measurable.minIntrinsicHeight(vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope receiver, Measurable measurable, int size) {
        return measurable.maxIntrinsicWidth(vertical ? size : Integer.MAX_VALUE);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope receiver, Measurable measurable, int size) {
        return measurable.minIntrinsicWidth(vertical ? size : Integer.MAX_VALUE);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semantics) {
        SemanticsProperties.applyDefaults(semantics);
        // One range object is built from two ScrollNodeLambda instances over this node, told apart
        // only by the bytes 0 and 1.
        ScrollAxisRange scrollAxisRange = new ScrollAxisRange(new ScrollNodeLambda(this, (byte) 0), new ScrollNodeLambda(this, (byte) 1));
        // Only one axis key is set, chosen by vertical.
        if (this.vertical) {
            PropertyRef prop = SemanticsProperties.delegatedProperties[13];
            SemanticsKeys.VERTICAL_SCROLL_AXIS_RANGE.getClass();
            semantics.set(SemanticsKeys.VERTICAL_SCROLL_AXIS_RANGE, scrollAxisRange);
        } else {
            PropertyRef prop2 = SemanticsProperties.delegatedProperties[12];
            SemanticsKeys.HORIZONTAL_SCROLL_AXIS_RANGE.getClass();
            semantics.set(SemanticsKeys.HORIZONTAL_SCROLL_AXIS_RANGE, scrollAxisRange);
        }
    }

    @Override
    public final MeasureResult measure(MeasureScope measureContext, Measurable measurable, long constraints) {
        // Constraints are validated for the scroll orientation before any measuring.
        ScrollChecks.checkScrollableConstraints(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        // Minimum width and height are cleared. The max on the scroll axis becomes
        // Integer.MAX_VALUE, and the max on the cross axis is kept from constraints.
        int childMaxHeight = this.vertical ? Integer.MAX_VALUE : ConstraintsUtil.maxHeight(constraints);
        long childConstraints = ConstraintsUtil.copy(constraints, 0, this.vertical ? ConstraintsUtil.maxWidth(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5);
        Placeable placeable = measurable.measure(childConstraints);
        int width = placeable.width;
        int maxWidth = ConstraintsUtil.maxWidth(constraints);
        // The reported size never exceeds the incoming maximum, even though the child may be
        // larger.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintsUtil.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Example (vertical): maxHeight 800 and child height 2000 give height 800, so
        // heightOverflow and maxScroll are both 1200.
        int heightOverflow = placeable.height - height;
        int widthOverflow = placeable.width - width;
        // Only the overflow on the scroll axis sets the scroll range.
        int maxScroll = this.vertical ? heightOverflow : widthOverflow;
        this.state.maxValueState.setIntValue(maxScroll);
        ScrollState scrollState = this.state;
        // The read observer and previous snapshot are captured so that finally can restore them,
        // even if the clamp throws.
        Snapshot snapshot = StateUtils.currentSnapshot();
        ReadObserver readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        Snapshot previous = StateUtils.makeCurrentNonObservable(snapshot);
        try {
            // Clamp the current scroll value to the new maximum without recording a state read.
            if (scrollState.valueState.getIntValue() > maxScroll) {
                // Example: a value of 1500 with a new maxScroll of 1200 is set to 1200, which
                // keeps the offset within range.
                scrollState.valueState.setIntValue(maxScroll);
            }
        } finally {
            StateUtils.restoreNonObservable(snapshot, previous, readObserver);
        }
        scrollState = this.state;
        IntStateHolder viewportSize = scrollState.viewportSizeState;
        int viewport = this.vertical ? height : width;
        // The viewport is the clamped size on the scroll axis, for example 800 in the case above.
        viewportSize.setIntValue(viewport);
        ScrollState contentState = this.state;
        int contentSize = this.vertical ? placeable.height : placeable.width;
        contentState.contentSizeState.setIntValue(contentSize);
        // Cleared only after max, value, viewport and content sizes are all published.
        this.state.measurePendingState.setValue(Boolean.FALSE);
        // Reports the clamped size with no alignment lines. ScrollPlacer receives maxScroll and
        // the measured child for placement.
        return measureContext.layout(width, height, EmptyMap.INSTANCE, new ScrollPlacer(this, maxScroll, placeable));
    }
}
