/*
 * Moves a collapsed text cursor held in PlayerState by dragging. onStart anchors the drag at the
 * handle position in inner layout coordinates, onDrag adds deltas and turns the moved point into a
 * text offset, and onUp or onStop clear the handle and drag position. Without a layout result,
 * onStart and the offset update do nothing.
 */
package unnamed;

public final class SelectionDragObserver implements DragCallbacks {
    public final PlayerState state;

    public SelectionDragObserver(PlayerState playerState) {
        this.state = playerState;
    }

    @Override
    public final void onStart(long startPoint, DragScope dragScope) {
        PlayerState playerState = this.state;
        long handle = PositionUtils.toOffset(playerState.getHandlePosition(true));
        TextLayoutHolder textLayoutHolder = playerState.layoutHolder;
        if (textLayoutHolder != null) {
            TextLayoutResult layoutResult = textLayoutHolder.getLayoutResult();
            if (layoutResult != null) {
                // Resetting dragTotal makes later deltas add up from this anchor.
                long inner = playerState.dragStart = layoutResult.translateToInner(handle);
                playerState.setDragPosition(new SelectionOffset(inner));
                playerState.dragTotal = 0L;
                playerState.setDraggingHandle(PointerIconType.Cursor);
                playerState.setToolbarVisible(false);
            }
        }
    }

    @Override
    public final void onDispose() {
    }

    @Override
    public final void onDrag(long delta) {
        PlayerState playerState = this.state;
        playerState.dragTotal = SelectionOffset.plus(playerState.dragTotal, delta);
        TextLayoutHolder textLayoutHolder = playerState.layoutHolder;
        if (textLayoutHolder != null) {
            TextLayoutResult layoutResult = textLayoutHolder.getLayoutResult();
            if (layoutResult != null) {
                // For example, dragStart (100, 40) with deltas (10, 0) and (5, 2) gives dragTotal
                // (15, 2) and a position of (115, 42).
                long position = SelectionOffset.plus(playerState.dragStart, playerState.dragTotal);
                playerState.setDragPosition(new SelectionOffset(position));
                OffsetMapping offsetMapping = playerState.offsetMapping;
                SelectionOffset selectionOffset = playerState.getDragPosition();
                // The layout offset is mapped back to original text, and the range starts and ends
                // at that offset, so the selection stays a cursor.
                int offset = offsetMapping.transformedToOriginal(layoutResult.getOffsetForPosition(selectionOffset.packed, true));
                long range = RpcFactory.packRange(offset, offset);
                // The value, haptic feedback and lastRange change only when the cursor lands on a
                // different offset.
                if (!TextRange.equalsValues(range, playerState.currentValue().selection)) {
                    TextLayoutHolder textLayoutHolder2 = playerState.layoutHolder;
                    if (textLayoutHolder2 == null || (Boolean) textLayoutHolder2.hapticsEnabled.getValue()) {
                        HapticHandler hapticHandler = playerState.hapticHandler;
                        if (hapticHandler != null) {
                            ((HapticFeedbackProvider) hapticHandler).perform(9);
                        }
                    }
                    playerState.onValueChange.invoke(PlayerState.createValue(playerState.currentValue().text, range));
                    playerState.lastRange = new TextRange(range);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onUp() {
        PlayerState playerState = this.state;
        playerState.setDraggingHandle(null);
        playerState.setDragPosition(null);
    }

    @Override
    public final void onStop() {
        PlayerState playerState = this.state;
        playerState.setDraggingHandle(null);
        playerState.setDragPosition(null);
    }
}
