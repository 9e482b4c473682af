/*
 * Holds the suspended state of ContentRatingCache.getRecentRatings. On resumption, invokeSuspend
 * stores the outcome in result and calls getRecentRatings again, passing this object back so its
 * label and fields are available to that method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public long savedLong;
    public Object result;
    public int label;
    public final ContentRatingCache cache;

    public ContinuationState(ContentRatingCache cache, ContinuationImpl completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.cache.getRecentRatings(this);
    }
}
