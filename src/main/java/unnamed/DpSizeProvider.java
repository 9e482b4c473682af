/*
 * Reads a float from a FloatStateHolder on each call and returns it as a Dp after Changed.clamp
 * with bounds 24 and 16; every kind value produces the same result.
 */
package unnamed;

public final class DpSizeProvider implements Callback {
    public final FloatStateHolder source;
    public final byte kind;

    public DpSizeProvider(FloatStateHolder source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte k = this.kind;
        FloatStateHolder s = this.source;
        float raw = s.invoke();
        if (k == 0) {
            float clamped = Changed.clamp(24.0f, 16.0f, raw);
            return new Dp(clamped);
        }
        float clamped = Changed.clamp(24.0f, 16.0f, raw);
        return new Dp(clamped);
    }
}
