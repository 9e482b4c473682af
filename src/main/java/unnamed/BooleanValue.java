/*
 * Wraps one boolean as a ValueHolder2. get() returns it boxed, and equality and hashing use only
 * the flag, so two BooleanValue objects holding the same flag compare equal.
 */
package unnamed;

public final class BooleanValue extends ValueHolder2 {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BooleanValue) && this.value == ((BooleanValue) obj).value;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }
}
