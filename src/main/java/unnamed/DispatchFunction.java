/*
 * One-argument function whose behavior is set by kind. Kind 0 expects a Context and returns a
 * ProviderBinding over the same owner and key. Any other kind treats the argument as an Event,
 * serializes it and stores it in owner.values under key.
 */
package unnamed;

public final class DispatchFunction implements Lambda1 {
    public final byte kind;
    public final VisibilityState owner;
    public final Object key;

    public DispatchFunction(VisibilityState owner, Object key, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke(Object scope) {
        byte kind = this.kind;
        Object key = this.key;
        VisibilityState owner = this.owner;
        switch (kind) {
            case 0:
                ((Context) scope).getClass();
                return new ProviderBinding(owner, key, (byte) 4);
            default:
                Event value = (Event) scope;
                value.getClass();
                // Picks a serializer from the runtime type of value and overwrites any earlier
                // entry for the same key.
                owner.values.put(key, Serializers.forType(value).write(value, true));
                return aj8.a;
        }
    }
}
