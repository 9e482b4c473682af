/*
 * Wraps a Wrapped value and prints as that value; toString throws if inner is null.
 */
package unnamed;

public final class ValueHolder {
    public final Wrapped inner;

    public ValueHolder(Wrapped inner) {
        this.inner = inner;
    }

    @Override
    public final String toString() {
        return this.inner.toString();
    }
}
