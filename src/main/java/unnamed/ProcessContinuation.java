/*
 * Holds the suspended state of AuthViewModelState.querySnapshotOpt, with fields for values that
 * method keeps across the suspension. On resume it stores the result, sets the top bit of label
 * and calls querySnapshotOpt again with null arguments and itself, so the call picks up from the
 * saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final AuthViewModelState this$0;
    
    public Object input;
    
    public int label;
    
    public Object incoming;
    
    public Session session;
    
    public String id;
    
    public EntryState entry;
    
    public ChannelProducer cont;
    
    public StringBuilder sum;
    
    public ProcessContinuation(AuthViewModelState $receiver, Continuation completion) {
        super(completion);
        this.this$0 = $receiver;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.input = $result;
        // The top bit flags a resumption, and the lower bits keep the saved label.
        this.label |= 0x80000000;
        
        return this.this$0.querySnapshotOpt(null, null, null, this);
    }
}
