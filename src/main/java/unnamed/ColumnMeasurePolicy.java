/*
 * Measures and places children in a vertical stack, with height as the main axis and width as the
 * cross axis. Every intrinsic query and the measure pass first turn the arrangement's spacing into
 * whole pixels through the given scope, then hand off to shared helpers. measure passes itself to
 * the helper, along with the incoming width and height bounds, a new Placeable array sized to the
 * child list and the index range from 0 to that size. equals and hashCode look only at the
 * arrangement and the alignment.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, IntrinsicMeasurePolicy {
    public final VerticalArrangement arrangement;
    public final FloatValue alignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, FloatValue floatValue) {
        this.arrangement = verticalArrangement;
        this.alignment = floatValue;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int size) {
        // The spacing in pixels, the cross-axis size and the children go to intrinsicHeightMax;
        // the minimum and width queries below follow the same pattern.
        return SerializationErrors.intrinsicHeightMax(size, intrinsicMeasureScope.roundToPx(this.arrangement.spacing()), measurables);
    }

    @Override
    public final int mainAxisSize(Placeable placeable) {
        // In a column the main axis is vertical, so a child's height is its main-axis size.
        return placeable.height;
    }

    @Override
    public final void placeChildren(int totalSize, int[] size, int[] outPosition, MeasureScope density) {
        // The arrangement receives the total height and each child's size, and writes the
        // positions into outPosition.
        this.arrangement.arrange(density, totalSize, size, outPosition);
    }

    @Override
    public final int crossAxisSize(Placeable placeable) {
        return placeable.width;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int size) {
        return SerializationErrors.intrinsicWidth(size, intrinsicMeasureScope.roundToPx(this.arrangement.spacing()), measurables);
    }

    @Override
    public final long childConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritized) {
        // Width runs from 0 to crossAxisMax and height from mainAxisMin to mainAxisMax;
        // prioritized children are built through fromColumns and the rest through fixedWidthOrMin.
        if (!isPrioritized) {
            return ConstraintsBuilder.fixedWidthOrMin(0, crossAxisMax, mainAxisMin, mainAxisMax);
        }
        return ObjectUtils.fromColumns(0, crossAxisMax, mainAxisMin, mainAxisMax);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long constraints) {
        // The trailing null and 0 are fixed arguments, and the range 0 to measurables.size()
        // covers every child.
        return Invalidator.measureColumn(this, Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints), Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints), measureScope.roundToPx(this.arrangement.spacing()), measureScope, measurables, new Placeable[measurables.size()], 0, measurables.size(), null, 0);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int size) {
        return SerializationErrors.intrinsicHeight(size, intrinsicMeasureScope.roundToPx(this.arrangement.spacing()), measurables);
    }

    @Override
    public final MeasureResult layoutChildren(Placeable[] placeables, MeasureScope density, int[] consumedSpace, int height, int width, int[] outPosition, int startIndex, int endIndex, int alignmentLine) {
        // The layout is sized width by height with an empty alignment-line map, and ChildPlacer
        // gets the placeables, this policy, the width and consumedSpace to do the placing.
        ChildPlacer childPlacer = new ChildPlacer(placeables, this, width, density, consumedSpace);
        return density.layout(width, height, EmptyMapHolder.INSTANCE, childPlacer);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ColumnMeasurePolicy) {
                ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) obj;
                if (this.arrangement.equals(columnMeasurePolicy.arrangement) && this.alignment.equals(columnMeasurePolicy.alignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int size) {
        return SerializationErrors.intrinsicWidthMax(size, intrinsicMeasureScope.roundToPx(this.arrangement.spacing()), measurables);
    }

    public final int hashCode() {
        // The arrangement hash is multiplied by 31 and the hash of the alignment's float value is
        // added, combining the same two fields that equals compares.
        return Float.hashCode(this.alignment.value) + (this.arrangement.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder value = new StringBuilder("ColumnMeasurePolicy(verticalArrangement=");
        value.append(this.arrangement);
        // The alignment is printed under the label horizontalAlignment.
        value.append(", horizontalAlignment=");
        value.append(this.alignment);
        value.append(')');
        return value.toString();
    }
}
