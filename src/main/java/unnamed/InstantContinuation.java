/*
 * Carries the locals of TraktSyncManager.pushToken across suspension points: a label, the last
 * result, a key, an offset and an Instant. Resuming records the result, flags the label and
 * re-enters pushToken with itself.
 */
package unnamed;

import java.time.Instant;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstantContinuation extends ContinuationImpl {



    public int label;

    public Object result;

    public String key;

    public long offset;

    public Instant instant;

    public final TraktSyncManager owner;

    public InstantContinuation(TraktSyncManager traktApi, ContinuationImpl continuation) {
        super(continuation);
        owner = traktApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        result = obj;

        label |= Integer.MIN_VALUE;
        return owner.pushToken(null, this);
    }
}
