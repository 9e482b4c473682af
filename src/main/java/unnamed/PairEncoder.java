/*
 * A singleton write step. It reads a value at index 0 and a Function2 at index 1 of channels, then
 * hands both to updatables1.applyWithKey.
 */
package unnamed;

public final class PairEncoder extends CoroutineScopes2 {
    public static final PairEncoder INSTANCE = new PairEncoder(0, 2, 1);

    public PairEncoder(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public void write(Channels channels, Updatables1 updatables1, Cons cons, StorageValue storageValue, Lists lists) {
        Object value = channels.get(0);
        updatables1.applyWithKey((Function2) channels.get(1), value);
    }
}
