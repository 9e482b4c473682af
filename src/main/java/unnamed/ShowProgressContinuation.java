/*
 * Holds the suspended state of HomeViewModel.getShowProgress, with fields for values kept across
 * suspensions such as retry counts, the show id, a mutex, a rate limiter and the progress
 * response. On resume it stores the result, flags label and calls getShowProgress again with a
 * null argument and itself.
 */
package unnamed;

import com.norteren.doevstream.core.network.model.TraktShowProgressResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShowProgressContinuation extends ContinuationImpl {
    public final HomeViewModel this$0;
    
    public Object value;
    
    public int label;
    
    public int retries;
    
    public int total;
    
    public String showId;
    
    public Object item;
    
    public Mutex mutex;
    
    public int index;
    
    public TraktShowProgressResponse result;
    
    public RateLimiter limiter;
    
    public ShowProgressContinuation(HomeViewModel $receiver, Continuation completion) {
        super(completion);
        this.this$0 = $receiver;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // Setting the top bit marks a resumption while keeping the saved label in the lower bits.
        this.label |= 0x80000000;
        
        return this.this$0.getShowProgress(null, this);
    }
}
