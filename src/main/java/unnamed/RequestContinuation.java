/*
 * Holds the paused state of SearchQuery2.search: a key, a callback, a session, the last response
 * and the resume label. Resuming passes this object back to search, which continues from the saved
 * label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class RequestContinuation extends ContinuationImpl {
    public String key;
    public Function1 callback;
    public Session session;
    public Object response;
    public int label;
    public final SearchQuery2 owner;

    public RequestContinuation(SearchQuery2 searchQuery2, Continuation c) {
        super(c);
        this.owner = searchQuery2;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.response = response;
        // The sign bit flags a resumed call, so search reads its state from this continuation
        // rather than from the two null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.search(null, null, this);
    }
}
