/*
 * A deferred hit-test step. It captures a layout, a traversal node and the hit parameters. When
 * invoked, it passes these values unchanged to the layout's hitNext and then returns Unit.
 */
package unnamed;

public final class LayoutBlock implements Callback {
    public final LayoutNodeRef nodeRef;
    public final long position;
    public final ScopeRef scope;
    public final int type;
    public final ZoneLayout layout;
    public final TraversalNode node;
    public final boolean touchEvent;
    public final float distance;
    public final boolean inLayer;

    public LayoutBlock(final ZoneLayout layout, final TraversalNode node, final LayoutNodeRef nodeRef, final long position, final ScopeRef scope, final int type, final boolean touchEvent, final float distance, final boolean inLayer) {
        this.layout = layout;
        this.node = node;
        this.nodeRef = nodeRef;
        this.position = position;
        this.scope = scope;
        this.type = type;
        this.touchEvent = touchEvent;
        this.distance = distance;
        this.inLayer = inLayer;
    }

    @Override
    public Object invoke() {
        // The node handed to hitNext comes from LayoutUtils.atIndex, applied to the captured node
        // with the reference's type mask. Every other argument is passed through exactly as
        // captured.
        this.layout.hitNext(LayoutUtils.atIndex(this.node, this.nodeRef.typeMask()), this.nodeRef, this.position, this.scope, this.type, this.touchEvent, this.distance, this.inLayer);
        return Unit.INSTANCE;
    }
}
