/*
 * Exposes an int array as a read-only random-access list of Integer, holding the array itself
 * rather than a copy, so later writes to the array show through. Size, emptiness and element
 * access read the array directly, while the lookups scan it and answer false or -1 for anything
 * that is not an Integer.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends AbstractImmutableCollection implements RandomAccess {
   public final int[] values;

   public IntArrayList(int[] values) {
      super(0);
      this.values = values;
   }

   @Override
   public final int getSize() {
      return this.values.length;
   }

   @Override
   public final boolean isEmpty() {
      return this.values.length == 0;
   }

   @Override
   public final boolean contains(Object element) {
      // Only Integer passes this check, so a Long or Short holding 5 does not match 5 in the
      // array.
      if (!(element instanceof Integer)) {
         return false;
      }
      int value = ((Number)element).intValue();
      int[] values = this.values;
      int length = values.length;
      int index = 0;
      while (true) {
         if (index >= length) {
            // Setting -1 marks the not-found case, so the single index >= 0 test below answers
            // both cases.
            index = -1;
            break;
         }
         if (value == values[index]) {
            break;
         }
         index++;
      }
      return index >= 0;
   }

   @Override
   public final Object get(int index) {
      // Boxes the element. An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
      return this.values[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Integer)) {
         return -1;
      }
      int value = ((Number)element).intValue();
      int[] values = this.values;
      int length = values.length;
      for (int index = 0; index < length; index++) {
         if (value == values[index]) {
            return index;
         }
      }
      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element instanceof Integer) {
         int value = ((Number)element).intValue();
         int[] values = this.values;
         // Scans from the end, so for {3, 5, 3} and the value 3 it returns 2 while indexOf returns
         // 0. An empty array skips the loop and returns -1.
         int index = values.length - 1;
         if (index >= 0) {
            while (true) {
               int next = index - 1;
               if (value == values[index]) {
                  return index;
               }
               if (next < 0) {
                  return -1;
               }
               index = next;
            }
         }
      }
      return -1;
   }
}
