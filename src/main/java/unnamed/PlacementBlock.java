/*
 * Places up to six measured children in a fixed layout: two at the origin, one horizontally
 * aligned near the bottom, one on the bottom edge at x 0, and an optional one at a given offset.
 */
package unnamed;

public final class PlacementBlock implements Function1Like {
    public final Placeable first;
    public final Placeable center;
    public final Placeable last;
    public final int width;
    public final HorizontalAlignment alignment;
    public final ValueMapper density;
    public final int height;
    public final int offsetY;
    public final Placeable trailing;
    public final OffsetSpec offsetSpec;
    public final Placeable leading;
    public final Integer bottomOffset;

    public PlacementBlock(Placeable first, Placeable center, Placeable last, int width, HorizontalAlignment alignment, ValueMapper density, int height, int offsetY, Placeable trailing, OffsetSpec offsetSpec, Placeable leading, Integer bottomOffset) {
        super();
        this.first = first;
        this.center = center;
        this.last = last;
        this.width = width;
        this.alignment = alignment;
        this.density = density;
        this.height = height;
        this.offsetY = offsetY;
        this.trailing = trailing;
        this.offsetSpec = offsetSpec;
        this.leading = leading;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public final Object invoke(Object arg) {
        PlacementScope scope = (PlacementScope)arg;
        PlacementScope.placeAt(scope, first, 0, 0);
        scope.place(center, 0, 0, 0.0F);
        int lastWidth = last.width;
        int freeSpace = width - lastWidth;
        Density layoutDensity = density;
        LayoutDirection layoutDirection = layoutDensity.getLayoutDirection();
        HorizontalAlignment horizontalAlignment = alignment;
        // x is the start inset plus the free width minus the end inset, halved: width 400, child
        // 100, start 16 and end 8 give (16 + 300 - 8) / 2 = 154.
        int x = (horizontalAlignment.calculateStart(layoutDensity, layoutDirection) + freeSpace - horizontalAlignment.calculateEnd(layoutDensity, layoutDensity.getLayoutDirection())) / 2;
        // Its top sits offsetY above the container's bottom.
        scope.place(last, x, height - offsetY, 0.0F);
        // Placed so that its bottom edge touches the container's bottom.
        scope.place(trailing, 0, height - trailing.height, 0.0F);
        OffsetSpec spec = offsetSpec;
        // The leading child is placed only when an offset spec is given, and then bottomOffset
        // must be non-null, since it is unboxed.
        if (spec != null) {
            int offset = spec.offset;
            int bottom = height - bottomOffset.intValue();
            scope.place(leading, offset, bottom, 0.0F);
        }

        return Unit.INSTANCE;
    }
}
