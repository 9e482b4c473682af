/*
 * Gives a context menu a fixed offset from an anchor stored in a ChannelNode, mapping that offset
 * from the anchor's coordinates through window coordinates into the caller's coordinates.
 */
package unnamed;

public final class ContextMenuAnchor implements ContextMenuAnchorSource {
   public final ChannelNode anchorState;
   public final long offset;

   public ContextMenuAnchor(ChannelNode anchorState, long offset) {
      this.anchorState = anchorState;
      this.offset = offset;
   }

   @Override
   public final MenuPositionProvider createPopupPositionProvider() {
      return AppUtils.popupPositionProvider(this.anchorState);
   }

   @Override
   public final long getAnchorOffset(AnchorCoordinates coordinates) {
      AnchorCoordinates anchor = (AnchorCoordinates)this.anchorState.anchorCoordinates.getValue();
      // An anchor that was never placed goes to Checks.illegalState with a message. An anchor that
      // is placed but detached gives offset 0.
      if (anchor != null) {
         return !anchor.isAttached() ? 0L : coordinates.fromWindowPosition(anchor.toWindowPosition(this.offset));
      } else {
         Checks.illegalState("Tried to open context menu before the anchor was placed.");
         KotlinExtensions1.unreachable();
         return 0L;
      }
   }

   @Override
   public final FeedItem getAnchorPosition(AnchorCoordinates coordinates) {
      // The rectangle is built from the anchor offset, with 0L as the second argument.
      return StateUtils.rectOf(this.getAnchorOffset(coordinates), 0L);
   }
}
