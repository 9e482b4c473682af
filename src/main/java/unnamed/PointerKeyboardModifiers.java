/*
 * Value wrapper around one packed int. Equality, hashing and text all depend on that int alone.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // An object of any other type is unequal, and so is null, because instanceof is false for
        // null.
        if (obj instanceof PointerKeyboardModifiers) {
            int otherValue = ((PointerKeyboardModifiers) obj).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return StringBuilders.formatInt(packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
