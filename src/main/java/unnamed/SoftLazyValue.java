/*
 * Caches the initializer's result behind a SoftReference, and runs the initializer again whenever
 * the reference has been cleared or was never set.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftLazyValue implements Callback {
    // Stored in place of a null result so that it stays cached
    public static final TaggedValue NULL_VALUE = new TaggedValue((byte) 16);
    public volatile SoftReference cache;
    public final Callback initializer;

    /**
     * A non-null initialValue pre-fills the cache; a null one leaves it empty, so the first invoke
     * runs the initializer.
     */
    public SoftLazyValue(Object initialValue, Callback initializer) {
        this.cache = null;
        this.initializer = initializer;
        if (initialValue != null) {
            this.cache = new SoftReference(initialValue);
        }
    }

    @Override
    public final Object invoke() {
        SoftReference cached = this.cache;
        Object oldCache = cached != null ? cached.get() : null;
        // A cleared reference also reads as null, so the value is recomputed after garbage
        // collection. There is no lock, so concurrent callers may each run the initializer, and
        // the last write is kept.
        if (oldCache != null) {
            return oldCache == NULL_VALUE ? null : oldCache;
        }

        Object result = this.initializer.invoke();
        this.cache = new SoftReference(result != null ? result : NULL_VALUE);
        return result;
    }
}
