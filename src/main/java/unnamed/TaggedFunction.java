/*
 * Wraps a no-argument Callback as a one-argument function. Tag 0 ignores the argument. Tag 1
 * publishes the callback's value as progress on a semantics receiver. Any other tag requires a
 * non-null argument before returning the callback's value.
 */
package unnamed;

/** Function adapter whose behaviour is chosen by a tag, so several lambdas share one class. */
public final class TaggedFunction implements Function1Like {
    public final byte tag;
    public final Callback callback;

    public TaggedFunction(Callback callback, byte tag) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (tag) {
            case 0: {
                return callback.invoke();
            }
            case 1: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                Object value = callback.invoke();
                // a NaN progress is reported as 0
                Float ifNaN = (Float) (Float.isNaN(((Number) value).floatValue()) ? null : value);
                // The value is tested as a Number but then cast to Float, so a non-NaN value of
                // another Number type fails with ClassCastException.
                float progress = ifNaN != null ? ifNaN.floatValue() : 0.0f;
                // The progress is reported with a fixed range of 0 to 1, and the branch returns
                // Unit.
                Semantics.setProgressInfo(receiver, new ProgressRangeInfo(progress, new FloatRange(0.0f, 1.0f)));
                return Unit.INSTANCE;
            }
            default: {
                // getClass throws NullPointerException for a null argument, so this branch refuses
                // null before calling back.
                obj.getClass();
                return callback.invoke();
            }
        }
    }
}
