/*
 * Provides a read-only view of a contiguous range of an ImmutableList2 (kind 0) or an f3 (kind 1).
 * No elements are copied. Each get reads the source at offset + index after checking the index
 * against the slice's own size. subList builds a new slice directly over the same source with the
 * offsets added, so nested slices never wrap each other.
 */
package unnamed;

import java.util.List;

public final class ListSlice extends AbstractImmutableCollection {
   public final byte kind;
   public final AbstractImmutableCollection source;
   public final int offset;
   public final int size;

   public ListSlice(ImmutableList2 source, int fromIndex, int toIndex) {
      super(0);
      this.kind = 0;
      this.source = source;
      this.offset = fromIndex;
      // The range is checked against the source size before the size is fixed. For example,
      // fromIndex 2 and toIndex 5 give a size of 3.
      Preconditions.checkRange(fromIndex, toIndex, source.size());
      this.size = toIndex - fromIndex;
   }

   public ListSlice(f3 source, int fromIndex, int toIndex) {
      super(0);
      this.kind = 1;
      this.source = source;
      this.offset = fromIndex;
      RpcFactory.checkRange(fromIndex, toIndex, source.size());
      this.size = toIndex - fromIndex;
   }

   @Override
   public final int size() {
      switch (this.kind) {
      case 0:
         return this.size;
      default:
         return this.size;
      }
   }

   @Override
   public final Object get(int index) {
      byte kind = this.kind;
      int offset = this.offset;
      AbstractImmutableCollection source = this.source;
      int size = this.size;
      switch (kind) {
      case 0:
         Preconditions.checkIndex(index, size);
         // The index is checked against the slice size, not the source size, so a read can never
         // go past the slice's end.
         return ((ImmutableList2) source).get(offset + index);
      default:
         RpcFactory.checkIndex(index, size);
         return ((f3) source).get(offset + index);
      }
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      byte kind = this.kind;
      int offset = this.offset;
      AbstractImmutableCollection source = this.source;
      int size = this.size;
      switch (kind) {
      case 0:
         Preconditions.checkRange(fromIndex, toIndex, size);
         // Example: for a slice with offset 2, subList(1, 3) becomes a slice over source indices 3
         // up to 5.
         return new ListSlice((ImmutableList2) source, fromIndex + offset, offset + toIndex);
      default:
         RpcFactory.checkRange(fromIndex, toIndex, size);
         return new ListSlice((f3) source, fromIndex + offset, offset + toIndex);
      }
   }
}
