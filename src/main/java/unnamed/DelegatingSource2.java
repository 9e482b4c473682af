/*
 * Wraps a SourceChannel so it can also serve as a SharedFlowLike, forwarding each overridden call
 * unchanged to delegate and returning its result.
 */
package unnamed;

import java.util.List;

public final class DelegatingSource2 implements SharedFlowLike, SourceChannel {
    /**
     * Each of the eight overrides below passes straight through to this channel.
     */
    public final SourceChannel delegate;
    public final ScopeOwner scope;

    public DelegatingSource2(ScopeOwner scope, SourceChannel delegate) {
        // Construction fails with NullPointerException when scope is null.
        scope.getClass();
        this.delegate = delegate;
        this.scope = scope;
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return this.delegate.getRetryPolicy();
    }

    @Override
    public final FlowKey getKey() {
        return this.delegate.getKey();
    }

    @Override
    public final void update(List list) {
        this.delegate.update(list);
    }

    @Override
    public final Object await(b61 continuation) {
        return this.delegate.await(continuation);
    }

    @Override
    public final l71 getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final long getDuration() {
        return this.delegate.getDuration();
    }

    @Override
    public final Object combine(FlowNode node, FlowReceiver receiver) {
        return this.delegate.combine(node, receiver);
    }
}
