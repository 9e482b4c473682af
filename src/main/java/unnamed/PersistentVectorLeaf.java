/*
 * Holds a persistent list in a single array. A leaf built by these methods holds at most 32
 * elements. Changes copy the array and return a new instance, while this leaf stays unchanged. An
 * insert or append that would pass 32 elements switches to a PersistentVectorTree, and a bulk
 * append that does not fit falls back to a builder. removeAt and filterNot return EMPTY instead of
 * a new empty leaf.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentVectorLeaf extends f3 {
   public static final PersistentVectorLeaf EMPTY = new PersistentVectorLeaf(new Object[0]);
   public final Object[] buffer;

   public PersistentVectorLeaf(Object[] buffer) {
      this.buffer = buffer;
   }

   @Override
   public final int size() {
      return this.buffer.length;
   }

   /**
    * Inserts element at index and shifts later elements right. An index equal to the size appends
    * instead.
    */
   @Override
   public final f3 setAt(int index, Object element) {
      Object[] buffer = this.buffer;
      RpcFactory.checkPositionIndex(index, buffer.length);
      if (index == buffer.length) {
         return this.plusElement(element);
      }

      // With fewer than 32 elements, the result is a copy one slot longer, with element at index
      // and the rest shifted by one.
      if (buffer.length < 32) {
         Object[] copy = new Object[buffer.length + 1];
         ArrayUtils.copyPrefix(0, index, 6, buffer, copy);
         ArrayUtils.copyRange(index + 1, index, buffer.length, buffer, copy);
         copy[index] = element;
         return new PersistentVectorLeaf(copy);
      }

      // For a full leaf of 32, the shifted copy keeps 32 elements and becomes the tree root. The
      // displaced buffer[31] starts the new tail. For example, inserting at 0 moves the old last
      // element into tail[0], giving a size of 33.
      Object[] copy = Arrays.copyOf(buffer, buffer.length);
      ArrayUtils.copyRange(index + 1, index, buffer.length - 1, buffer, copy);
      copy[index] = element;
      Object last = buffer[31];
      Object[] tail = new Object[32];
      tail[0] = last;
      return new PersistentVectorTree(buffer.length + 1, 0, copy, tail);
   }

   @Override
   public final Object get(int index) {
      Object[] buffer = this.buffer;
      RpcFactory.checkIndex(index, buffer.length);
      return buffer[index];
   }

   @Override
   public final int indexOf(Object element) {
      return ArrayUtils.indexOf(this.buffer, element);
   }

   @Override
   public final f3 plusElement(Object element) {
      Object[] buffer = this.buffer;
      // Example: 5 elements become a 6-element leaf, while 32 elements become a tree of 33 with
      // the new element in tail[0].
      if (buffer.length < 32) {
         Object[] copy = Arrays.copyOf(buffer, buffer.length + 1);
         copy[buffer.length] = element;
         return new PersistentVectorLeaf(copy);
      }

      Object[] tail = new Object[32];
      tail[0] = element;
      return new PersistentVectorTree(buffer.length + 1, 0, buffer, tail);
   }

   @Override
   public final int lastIndexOf(Object element) {
      return ArrayUtils.lastIndexOf(element, this.buffer);
   }

   @Override
   public final ListIterator listIterator(int index) {
      Object[] buffer = this.buffer;
      RpcFactory.checkPositionIndex(index, buffer.length);
      return new ArrayElementIterator(buffer, index, buffer.length);
   }

   @Override
   public final f3 appendAll(Collection elements) {
      Object[] buffer = this.buffer;
      int length = buffer.length;
      // If everything fits in one leaf, the elements are copied in iteration order. Otherwise the
      // builder assembles the larger structure.
      if (elements.size() + length <= 32) {
         Object[] copy = Arrays.copyOf(buffer, elements.size() + buffer.length);
         int index = buffer.length;
         Iterator iterator = elements.iterator();
         while (iterator.hasNext()) {
            copy[index] = iterator.next();
            index++;
         }

         return new PersistentVectorLeaf(copy);
      }

      PersistentVectorBuilder builder = this.toBuilder();
      builder.addAll(elements);
      return builder.build();
   }

   @Override
   public final PersistentVectorBuilder toBuilder() {
      return new PersistentVectorBuilder(this, null, this.buffer, 0);
   }

   /**
    * Removes every element for which the predicate returns true. The array is copied only at the
    * first removal, and from then on kept elements are packed at newSize. Example: removing b from
    * [a, b, c] copies at index 1 and sets newSize to 1; c is written at 1, so the result is [a,
    * c].
    */
   @Override
   public final f3 filterNot(CollectionFilter predicate) {
      Object[] buffer = this.buffer;
      int newSize = buffer.length;
      Object[] result = buffer;
      boolean copied = false;
      for (int index = 0; index < buffer.length; index++) {
         Object element = buffer[index];
         if ((Boolean) predicate.invoke(element)) {
            if (!copied) {
               result = Arrays.copyOf(buffer, buffer.length);
               copied = true;
               newSize = index;
            }
         } else if (copied) {
            result[newSize] = element;
            newSize++;
         }
      }

      // newSize equals the length only when nothing was removed, so this leaf itself is returned.
      if (newSize == buffer.length) {
         return this;
      }

      if (newSize == 0) {
         return EMPTY;
      }

      return new PersistentVectorLeaf(ArrayUtils.copyOfRange(result, 0, newSize));
   }

   @Override
   public final f3 removeAt(int index) {
      Object[] buffer = this.buffer;
      RpcFactory.checkIndex(index, buffer.length);
      // Removing the only element gives the shared EMPTY leaf.
      if (buffer.length == 1) {
         return EMPTY;
      }

      // The copy is one slot shorter, and the elements after index move left by one.
      Object[] copy = Arrays.copyOf(buffer, buffer.length - 1);
      ArrayUtils.copyRange(index, index + 1, buffer.length, buffer, copy);
      return new PersistentVectorLeaf(copy);
   }

   @Override
   public final f3 replaceAt(int index, Object element) {
      Object[] buffer = this.buffer;
      RpcFactory.checkIndex(index, buffer.length);
      // The whole array is copied even if element is already stored at index.
      Object[] copy = Arrays.copyOf(buffer, buffer.length);
      copy[index] = element;
      return new PersistentVectorLeaf(copy);
   }
}
