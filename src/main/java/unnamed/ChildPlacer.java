/*
 * Places every child in placeables. For each one it picks a cross-axis position and pairs it with
 * the main-axis position stored at the same index, then hands both to pv5.i with the child.
 */
package unnamed;

public final class ChildPlacer implements Function1 {
    public final qv5[] placeables;
    public final ColumnMeasurePolicy measurePolicy;
    public final int crossAxisSize;
    public final ew4 measureScope;
    /**
     * Read in step with placeables, so it needs at least as many entries as there are children, or
     * the loop throws ArrayIndexOutOfBoundsException.
     */
    public final int[] mainAxisPositions;

    public ChildPlacer(qv5[] placeables, ColumnMeasurePolicy measurePolicy, int crossAxisSize, ew4 measureScope, int[] mainAxisPositions) {
        this.placeables = placeables;
        this.measurePolicy = measurePolicy;
        this.crossAxisSize = crossAxisSize;
        this.measureScope = measureScope;
        this.mainAxisPositions = mainAxisPositions;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        pv5 placementScope = (pv5) obj;
        qv5[] children = this.placeables;
        int index = 0;
        for (qv5 placeable : children) {
            int nextIndex = index + 1;
            placeable.getClass();
            Object parentData = placeable.D();
            // Parent data that is null or not an at6 leaves crossAlignment null, so the policy's
            // default is used for that child.
            at6 childData = parentData instanceof at6 ? (at6) parentData : null;
            g84 layoutDirection = this.measureScope.getLayoutDirection();
            jb1 crossAlignment = childData != null ? childData.c : null;
            int crossAxisSize = this.crossAxisSize;
            // A child's own cross-axis alignment wins over the policy's default alignment.
            int crossAxisPosition = crossAlignment != null
                    ? crossAlignment.o(crossAxisSize, placeable.l, layoutDirection)
                    : this.measurePolicy.b.a(placeable.l, crossAxisSize, layoutDirection);
            pv5.i(placementScope, placeable, crossAxisPosition, this.mainAxisPositions[index]);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
