/*
 * An argument error whose message, built by StringBuilders.format, reports where an unpaired
 * surrogate sits.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(StringBuilders.format(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
