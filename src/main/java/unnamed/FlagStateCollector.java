/*
 * Flow collector over a CacheStore whose variant byte chooses how each emitted value is handled.
 * Variant 0 treats each value as a Unit trigger and calls refresh(true), returning the suspended
 * marker when that call suspends. Other variants take a Boolean and, when the store holds a
 * pending pair, publish a state built from that pair to the store's state flow. With no pending
 * pair the value is dropped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;

public final class FlagStateCollector implements FlowCollector {

    public final byte variant;

    public final CacheStore store;

    public FlagStateCollector(CacheStore cacheStore, byte b) {
        this.variant = b;
        this.store = cacheStore;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2;
        byte i = this.variant;
        CacheStore cacheStore = this.store;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Unit unit2 = (Unit) obj;
                Object obj3 = cacheStore.refresh(true, continuation);
                return obj3 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj3 : unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Pair pending = cacheStore.pending;
                if (pending != null) {
                    Object second = pending.getSecond();
                    MutableStateFlow mutableStateFlow = cacheStore.flow;
                    Object first = pending.getFirst();
                    // An emitted true publishes an available state and false an error state of
                    // kind OTHER; both carry the pair's UpdateInfo and its Boolean second element.
                    if (booleanValue) {
                        obj2 = new UpdateAvailableState((UpdateInfo) first, ((Boolean) second).booleanValue());
                    } else {
                        obj2 = new UpdateErrorState((UpdateInfo) first, ((Boolean) second).booleanValue(), UpdateErrorKind.OTHER);
                    }
                    mutableStateFlow.setValue(obj2);
                }
                break;
        }
        return unit;
    }
}
