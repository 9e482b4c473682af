/*
 * Keeps the suspended locals of MapLoader.load (store, loader, entries, key and page) across
 * suspensions. Each resumption stores the result, sets the top bit of stateFlags and calls load
 * again on owner with this continuation.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapLoadContinuation extends ContinuationImpl {
    public MapStore store;
    public int stateFlags;
    public MapLoader loader;
    public LinkedHashMap entries;
    public String key;
    public final MapLoader owner;
    public Object result;
    public int page;

    public MapLoadContinuation(MapLoader mapLoader, CallerContinuation continuation) {
        super(continuation);
        this.owner = mapLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
