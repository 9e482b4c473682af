/*
 * Immutable style description holding a name, seven float dimensions, a segments list and a
 * fragments list, with equality and hashing over all ten fields. Iteration hands off to a
 * StyleSpecIterator built over this instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextStyleSpec extends StyleNode implements Iterable, ClosableIterator {
    public final String name;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final float cornerRadius;
    public final float strokeWidth;
    public final float elevation;
    public final List segments;
    public final ArrayList fragments;

    public TextStyleSpec(String name, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, float cornerRadius, float strokeWidth, float elevation, List segments, ArrayList fragments) {
        this.name = name;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.elevation = elevation;
        this.segments = segments;
        this.fragments = fragments;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && (other instanceof TextStyleSpec)) {
            // Floats are compared with ==, so a NaN field never matches while 0.0 and -0.0 do.
            // Name and segments go through ObjectChecks.areEqual, and fragments through its own
            // equals.
            if (!ObjectChecks.areEqual(this.name, ((TextStyleSpec) other).name) || !(this.paddingStart == ((TextStyleSpec) other).paddingStart) || !(this.paddingTop == ((TextStyleSpec) other).paddingTop) || !(this.paddingEnd == ((TextStyleSpec) other).paddingEnd) || !(this.paddingBottom == ((TextStyleSpec) other).paddingBottom) || !(this.cornerRadius == ((TextStyleSpec) other).cornerRadius) || !(this.strokeWidth == ((TextStyleSpec) other).strokeWidth) || !(this.elevation == ((TextStyleSpec) other).elevation) || !ObjectChecks.areEqual(this.segments, ((TextStyleSpec) other).segments) || !this.fragments.equals(((TextStyleSpec) other).fragments)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the name's hash times 31, then folds each float from paddingStart through
        // elevation with multiplier 31. Segments are folded in through hashList, and the
        // fragments' hash is added last.
        return this.fragments.hashCode() + HashHelpers.hashList(StringBuilders.hashFloat(this.elevation, StringBuilders.hashFloat(this.strokeWidth, StringBuilders.hashFloat(this.cornerRadius, StringBuilders.hashFloat(this.paddingBottom, StringBuilders.hashFloat(this.paddingEnd, StringBuilders.hashFloat(this.paddingTop, StringBuilders.hashFloat(this.paddingStart, (this.name.hashCode() * 31) + 0, 31), 31), 31), 31), 31), 31), 31), 31, this.segments);
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new StyleSpecIterator over this spec.
        return new StyleSpecIterator(this);
    }
}
