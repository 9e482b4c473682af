/*
 * Immutable list stored in one exact-length array. Every change that alters the contents returns a
 * new list and leaves this one as it was. Growth past 32 elements goes to LargePersistentList,
 * with 32 elements as the leading array and a new 32-slot tail, or to a PersistentListBuilder for
 * bulk adds. Changes that leave nothing return the shared EMPTY, and changes that alter nothing
 * return this.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class SmallPersistentList extends ImmutableList2 {
   public final Object[] elements;
   /**
    * Shared empty list that filter and removeAt return when no elements remain.
    */
   public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);

   public SmallPersistentList(Object[] elements) {
      this.elements = elements;
   }

   @Override
   public ListIterator listIterator(int index) {
      // A position index may equal size, so iteration can start past the last element.
      Preconditions.checkPositionIndex(index, this.size());
      return new ObjectArrayListIterator(this.elements, index, this.size());
   }

   @Override
   public int size() {
      return this.elements.length;
   }

   @Override
   public ImmutableList2 setAt(int index, Object element) {
      Preconditions.checkPositionIndex(index, this.size());
      if (index == this.elements.length) {
         return this.plusElement(element);
      } else if (this.elements.length < 32) {
         // Below 32 elements the result stays small. For [a,b,c] and index 1, the new array is
         // [a,x,b,c].
         Object[] newElements = new Object[this.size() + 1];
         ArrayUtils.copyIntoDefaults(0, index, 6, elements, newElements);
         ArrayUtils.copyInto(index + 1, index, this.elements.length, elements, newElements);
         newElements[index] = element;
         return new SmallPersistentList(newElements);
      } else {
         // A full array cannot grow, so the last element moves into a new 32-slot tail. With 32
         // elements and index 0, the new array starts with x and ends with old element 30, and the
         // tail holds old element 31.
         Object[] newElements = Arrays.copyOf(this.elements, this.size());
         ArrayUtils.copyInto(index + 1, index, this.elements.length - 1, elements, newElements);
         newElements[index] = element;
         Object lastElement = this.elements[31];
         Object[] newTail = new Object[32];
         newTail[0] = lastElement;
         return new LargePersistentList(this.size() + 1, 0, newElements, newTail);
      }
   }

   @Override
   public Object get(int index) {
      // An element index must be below size, unlike the position checks, which allow size.
      Preconditions.checkElementIndex(index, this.size());
      return this.elements[index];
   }

   @Override
   public int indexOf(Object element) {
      return ArrayUtils.indexOf(this.elements, element);
   }

   @Override
   public ImmutableList2 plusElement(Object element) {
      // A list of 31 grows to a small list of 32. From 32 elements, an add starts a
      // LargePersistentList whose tail holds only the new element.
      if (this.elements.length < 32) {
         Object[] newElements = Arrays.copyOf(this.elements, this.size() + 1);
         newElements[this.elements.length] = element;
         return new SmallPersistentList(newElements);
      } else {
         Object[] newTail = new Object[32];
         newTail[0] = element;
         return new LargePersistentList(this.size() + 1, 0, this.elements, newTail);
      }
   }

   @Override
   public int lastIndexOf(Object element) {
      return ArrayUtils.lastIndexOf(element, this.elements);
   }

   @Override
   public ImmutableList2 insertAll(int index, Collection elements) {
      Preconditions.checkPositionIndex(index, this.size());
      // Empty input returns this unchanged.
      if (elements.isEmpty()) {
         return this;
      } else if (this.elements.length + elements.size() <= 32) {
         // Up to 32 elements in total stays small. Inserting [x,y] at 1 into [a,b,c] leaves a gap
         // at 1 and 2, shifts b and c to 3 and 4, and the loop then fills in x and y.
         Object[] newElements = new Object[this.size() + elements.size()];
         ArrayUtils.copyIntoDefaults(0, index, 6, this.elements, newElements);
         ArrayUtils.copyInto(index + elements.size(), index, this.elements.length, this.elements, newElements);
         Iterator iterator = elements.iterator();

         while (iterator.hasNext()) {
            Object element = iterator.next();
            newElements[index++] = element;
         }

         return new SmallPersistentList(newElements);
      } else {
         // Past 32 elements the builder does the insert, and its build result may be a larger list
         // type.
         PersistentListBuilder builder = this.toBuilder();
         builder.addAll(index, elements);
         return builder.build();
      }
   }

   @Override
   public ImmutableList2 appendAll(Collection elements) {
      if (elements.isEmpty()) {
         return this;
      } else if (this.elements.length + elements.size() <= 32) {
         // Here elements is the incoming collection, and the field is read as this.elements. The
         // limit is the same as in insertAll: 30 elements plus 2 stays small, while plus 3 goes
         // through the builder.
         Object[] newElements = Arrays.copyOf(this.elements, this.size() + elements.size());
         int writeIndex = this.elements.length;
         Iterator iterator = elements.iterator();

         while (iterator.hasNext()) {
            Object element = iterator.next();
            newElements[writeIndex++] = element;
         }

         return new SmallPersistentList(newElements);
      } else {
         PersistentListBuilder builder = this.toBuilder();
         builder.addAll(elements);
         return builder.build();
      }
   }

   @Override
   public PersistentListBuilder toBuilder() {
      // The builder starts from this list and its array.
      return new PersistentListBuilder(this, null, this.elements, 0);
   }

   @Override
   public ImmutableList2 filter(Lambda1 predicate) {
      // The predicate marks the elements to drop, not the ones to keep.
      int newSize = this.elements.length;
      // bit i is set when element i is removed
      int removedBits = 0;
      Object[] source = this.elements;
      int length = source.length;

      for (int i = 0; i < length; ++i) {
         Object element = source[i];
         if ((Boolean) predicate.invoke(element)) {
            --newSize;
            removedBits |= 1 << i;
         }
      }

      if (newSize == this.elements.length) {
         return this;
      } else if (newSize == 0) {
         return EMPTY;
      } else {
         // Example: from [a,b,c,d] with b and d dropped, removedBits is 0b1010 and newSize is 2.
         // copyOf keeps [a,b], and writing starts at index 1, the first dropped bit. c lands there
         // and d is skipped, which gives [a,c].
         Object[] newElements = Arrays.copyOf(this.elements, newSize);
         // Everything before the first dropped element is already in place from copyOf, so
         // compaction starts there.
         int writeIndex = Integer.numberOfTrailingZeros(removedBits);
         for (int i = writeIndex + 1; i < length; ++i) {
            if ((removedBits >>> i & 1) == 0) {
               newElements[writeIndex++] = this.elements[i];
            }
         }

         return new SmallPersistentList(newElements);
      }
   }

   @Override
   public ImmutableList2 removeAt(int index) {
      Preconditions.checkElementIndex(index, size());
      // Removing the only element returns EMPTY instead of a zero-length copy.
      if (elements.length == 1) {
         return EMPTY;
      }
      // The copy drops the last slot, and the next copy shifts the elements after index one step
      // left over it. Removing index 1 from [a,b,c] gives [a,c].
      Object[] newElements = Arrays.copyOf(elements, elements.length - 1);
      ArrayUtils.copyInto(index, index + 1, elements.length, elements, newElements);
      return new SmallPersistentList(newElements);
   }

   @Override
   public ImmutableList2 replaceAt(int index, Object element) {
      Preconditions.checkElementIndex(index, size());
      // This is a same-size copy with one slot overwritten, and this list is not changed.
      Object[] newElements = Arrays.copyOf(elements, elements.length);
      newElements[index] = element;
      return new SmallPersistentList(newElements);
   }
}
