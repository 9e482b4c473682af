/*
 * Immutable wrapper around one String value, which may be null.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(final String value) {
        this.value = value;
    }


}
