/*
 * Compares items from an old and a new OpData list at a shared offset. It also holds a pending
 * node and an enabled flag, which callers change through the setters between passes.
 */
package unnamed;

public final class DiffCursor {
   public final DiffHost host;
   public Node pending;
   public int offset;
   public OpData oldList;
   public OpData newList;
   public boolean enabled;

   public DiffCursor(DiffHost host, Node pending, int offset, OpData oldList, OpData newList, boolean enabled) {
      this.host = host;
      this.pending = pending;
      this.offset = offset;
      this.oldList = oldList;
      this.newList = newList;
      this.enabled = enabled;
   }

   /**
    * Both positions are shifted by the same offset before lookup. Items count as the same when
    * Equality.areEqual holds or when they share a runtime class, so two different instances of one
    * DiffItem subclass always match.
    */
   public final boolean areItemsTheSame(int oldPosition, int newPosition) {
      DiffItem oldItem = (DiffItem)this.oldList.get(this.offset + oldPosition);
      DiffItem newItem = (DiffItem)this.newList.get(this.offset + newPosition);
      return Equality.areEqual(oldItem, newItem) || oldItem.getClass() == newItem.getClass();
   }

   public final void setNewList(OpData newList) {
      this.newList = newList;
   }

   public final void setOldList(OpData oldList) {
      this.oldList = oldList;
   }

   public final void setPending(Node pending) {
      this.pending = pending;
   }

   public final void setOffset(int offset) {
      this.offset = offset;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
