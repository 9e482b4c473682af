/*
 * Keeps the suspension state of WatchHistoryRepository.load; on resumption it records the result,
 * marks stateFlags and calls load again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public int stateFlags;
    public Object result;
    public String key;
    public final WatchHistoryRepository source;

    public LoadStateContinuation(WatchHistoryRepository watchHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = watchHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of stateFlags is set before re-entry; result carries the resumed value.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
