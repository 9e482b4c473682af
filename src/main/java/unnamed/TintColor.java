/*
 * A color option holding one int argb value; the no-argument constructor uses -256.
 */
package unnamed;

public final class TintColor extends ColorOption {
    public final int argb;

    public TintColor(int i) {
        this.argb = i;
    }

    public TintColor() {
        this(-256);
    }
}
