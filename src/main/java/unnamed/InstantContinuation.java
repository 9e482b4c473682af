package unnamed;

import java.time.Instant;

/**
 * Holds pushToken state across suspension.
 */
public final class InstantContinuation extends Continuation2 {



    public int label;

    public Object result;

    public String key;

    public long offset;

    public Instant instant;

    public final TraktSyncManager owner;

    public InstantContinuation(TraktSyncManager traktApi, Continuation2 continuation) {
        super(continuation);
        owner = traktApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        result = obj;

        // Sets the sign bit of label, then re-enters pushToken with a null argument and this
        // object.
        label |= Integer.MIN_VALUE;
        return owner.pushToken(null, this);
    }
}
