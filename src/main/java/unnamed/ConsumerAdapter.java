/*
 * Adapts a Reducer to a two-argument Invocable. invoke hands both arguments to reduce and returns
 * aj8.INSTANCE, while getRegistry and getKey both expose the same Reducer.
 */
package unnamed;

public final class ConsumerAdapter extends BaseEntry implements Invocable {

    public final Reducer delegate;

    public ConsumerAdapter(Reducer arg) {
        delegate = arg;
    }

    @Override
    public final Registry getRegistry() {
        return delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        delegate.reduce(obj, obj1);
        return aj8.INSTANCE;
    }

    @Override
    public final DelegatedProperty getKey() {
        return delegate;
    }

}
