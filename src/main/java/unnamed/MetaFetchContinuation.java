/*
 * Holds the suspended state of CatalogRepository.getOrFetchMeta2 so that a fetch can resume. The
 * fields keep that method's working values across a suspension. invokeSuspend stores the result,
 * sets the high bit of resumeState, and calls the method again with itself.
 */
package unnamed;

import com.norteren.doevstream.core.network.model.MetaFull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MetaFetchContinuation extends ContinuationImpl {
    public String contentId;
    public String title;
    public String subtitle;
    public String posterUrl;
    public MetaFull metaFull;
    public Object result;
    public int resumeState;
    public final CatalogRepository owner;

    public MetaFetchContinuation(CatalogRepository rep, ContinuationImpl completion) {
        super(completion);
        this.owner = rep;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // The arguments are passed as null, so on resume the method has to rebuild its inputs from
        // this object's fields rather than from parameters.
        return owner.getOrFetchMeta2(null, null, null, this);
    }
}
