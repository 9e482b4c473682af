/*
 * A modifier node that holds a fixed content function and four mutable Lambda1 handlers, which
 * stay null until something assigns them.
 */
package unnamed;

public final class CallbacksNode extends ModifierNodeBase {
    public final QuadFunction content;
    public Lambda1 onDoubleTap;
    public Lambda1 onSelect;
    public Lambda1 onClose;
    public Lambda1 onLongPress;

    public CallbacksNode(NodeContext owner, QuadFunction content) {
        super(owner);
        this.content = content;
    }
}
