/*
 * Continuation for a suspending ForwardingResolver call: invokeSuspend stores the resumed value in
 * result, sets the top bit of label, then re-enters ForwardingResolver.invokeDelegate with the
 * owner, this object and two null arguments.
 */
package unnamed;

public final class OwnerSuspendContinuation extends TitleCacheEntry {
    public int label;
    public Object result;

    public ForwardingResolver delegate;
    public final ForwardingResolver owner;

    public OwnerSuspendContinuation(ForwardingResolver forwardingResolver, TitleCacheEntry continuation) {
        super(continuation);
        this.owner = forwardingResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ForwardingResolver.invokeDelegate(this.owner, null, null, this);
    }
}
