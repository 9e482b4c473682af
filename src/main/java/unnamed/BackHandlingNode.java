/*
 * Abstract node that starts or cancels a pending dismiss from main-pass pointer events and pushes
 * a shared state into the BACK_HANDLER node it finds. A qualifying event with one action sets
 * dismissPending and calls beginDismiss, which walks the descendants and, if the walk leaves its
 * flag true, calls propagateStateUp. A second action calls cancelDismiss instead. propagateStateUp
 * prefers an ancestor BackHandlingNode's state over this node's own and passes it to
 * updateSharedState. Detaching and resetting both cancel any pending dismiss.
 */
package unnamed;

import java.util.List;

public abstract class BackHandlingNode extends Node implements BackKeyHandler, PointerInputHandler, FocusOwner {
    public boolean dismissPending;

    public BackHandlingState currentState;

    public Owner owner;

    public BackHandlingNode(BackHandlingState initialState, Owner owner) {
        super();
        this.owner = owner;
        this.currentState = initialState;
    }

    @Override
    public final void onDetached() {
        this.cancelDismiss();
    }

    @Override
    public final void onReset() {
        this.cancelDismiss();
    }

    /**
     * Publishes the nearest ancestor's currentState when the ancestor walk finds one and its state
     * is non-null; otherwise it publishes this node's own currentState, which may itself be null.
     */
    public final void propagateStateUp() {
        ObjectRef parentRef = new ObjectRef();
        NodeTraversal.visitAncestors(this, new EntityRowMapper(parentRef));
        BackHandlingNode parent = (BackHandlingNode) parentRef.element;
        BackHandlingState state;
        if (parent == null || (state = parent.currentState) == null) {
            state = this.currentState;
        }
        this.updateSharedState(state);
    }

    public void updateSharedState(SharedState state) {
        // With no BACK_HANDLER node found the call does nothing. Otherwise the found node must be
        // a SharedStateHolderImpl, since the cast below throws for any other type, and its state
        // field is overwritten, null included.
        BackHandlerDelegate handler = (BackHandlerDelegate) NodeUtils.getNodeOrNull(this, NodeKey.BACK_HANDLER);
        if (handler != null) {
            SharedStateHolderImpl holder = (SharedStateHolderImpl) handler;
            holder.state = state;
        }

    }

    public final void beginDismiss() {
        // Starts true and may be cleared by the descendant walk; only a flag that is still true
        // lets this node publish state.
        BooleanRef allProviders = new BooleanRef();
        allProviders.element = true;
        NodeTraversal.visitDescendants(this, new DismissVisitor(allProviders));
        if (allProviders.element) {
            this.propagateStateUp();
        }

    }

    public boolean isBlockedKey(int keyCode) {
        return keyCode != 3 && keyCode != 4;
    }

    /**
     * Does nothing unless a dismiss is pending, so repeated calls from detach, reset and pointer
     * events change nothing after the first. When attached, it hands publishing to an ancestor
     * found by the walk, which republishes its own state; with no such ancestor it clears the
     * shared state to null.
     */
    public final void cancelDismiss() {
        if (this.dismissPending) {
            this.dismissPending = false;
            if (this.attached) {
                ObjectRef parentRef = new ObjectRef();
                NodeTraversal.visitAncestors(this, new CascadeVisitor(parentRef, (byte) 2));
                BackHandlingNode parent = (BackHandlingNode) parentRef.element;
                if (parent != null) {
                    parent.propagateStateUp();
                    return;
                }

                this.updateSharedState(null);
            }
        }

    }

    @Override
    public final long getContentPadding() {
        // Without an owner the zero padding is returned; with one, the sides are 10 dp and 40 dp,
        // each converted to rounded pixels.
        if (this.owner != null) {
            DensityConverter density = ComposableLambdas.getOwner(this).density;
            int zeroInsetBits = PaddingDefaults.ZERO_INT;
            return Document.insetsOf(
                density.dpToRoundedPx(10.0F),
                density.dpToRoundedPx(40.0F),
                density.dpToRoundedPx(10.0F),
                density.dpToRoundedPx(40.0F)
            );
        }

        return PaddingDefaults.ZERO;
    }

    @Override
    public final void onPointerEvent(TaskGroup pointerEvent, PointerEventPass pass, long bounds) {
        if (pass == PointerEventPass.Main) {
            List changes = pointerEvent.changes;
            int size = changes.size();

            // Only the first change whose keyCode passes isBlockedKey is acted on; the method
            // returns right after it, whatever the event's action.
            for (int index = 0; index < size; ++index) {
                Listener change = (Listener) changes.get(index);
                if (this.isBlockedKey(change.keyCode)) {
                    int action = pointerEvent.action;
                    if (action == 4) {
                        // Set before beginDismiss so that a later cancelDismiss, which acts only
                        // while this flag is set, can undo it.
                        this.dismissPending = true;
                        this.beginDismiss();
                        return;
                    }
                    if (action == 5) {
                        this.cancelDismiss();
                        return;
                    }

                    return;
                }
            }
        }

    }

}
