/*
 * Holds the paused state of MoviesShowsProvider.toShowContentItem, such as the discover item and
 * the last result. Resuming re-enters that method with this object so it can continue where it
 * stopped.
 */
package unnamed;

import com.norteren.doevstream.core.network.model.TmdbDiscoverItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiscoverContinuation extends ContinuationImpl {
    public TmdbDiscoverItem item;
    public Object result;
    public int label;
    public final MoviesShowsProvider repository;

    public DiscoverContinuation(MoviesShowsProvider moviesShowsProvider, ContinuationImpl c) {
        super(c);
        this.repository = moviesShowsProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the label as a resumed call, so toShowContentItem uses this
        // continuation and the fields saved in it.
        this.label |= Integer.MIN_VALUE;
        return this.repository.toShowContentItem(null, this);
    }
}
