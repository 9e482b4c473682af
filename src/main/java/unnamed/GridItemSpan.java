/*
 * Wraps a single packed long; equality, hashing and toString all go through that one value.
 */
package unnamed;

public final class GridItemSpan {
    public final long packedValue;
    public GridItemSpan(long packedValue) {
        super();
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof GridItemSpan) {
            return packedValue == ((GridItemSpan)other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        // Prints the raw long inside GridItemSpan(packedValue=...), not any unpacked parts.
        return StringHelpers.wrap(packedValue, "GridItemSpan(packedValue=", ")");
    }


}
