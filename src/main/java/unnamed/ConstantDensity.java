/*
 * Coroutine-context element that reports a fixed density of 1.0. get, minus and plus delegate to
 * the CoroutineContexts helpers with this element, and fold applies the operation once to the
 * initial value and this element.
 */
package unnamed;

public final class ConstantDensity implements DensityElement {
    @Override
    public final Object fold(Function2Like operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContextLike minus(ContextKey key) {
        return CoroutineContexts.minusKey(this, key);
    }

    @Override
    public final float density() {
        return 1.0F;
    }

    @Override
    public final CoroutineContextLike plus(CoroutineContextLike context) {
        return CoroutineContexts.plus(this, context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return CoroutineContexts.get(this, key);
    }
}
