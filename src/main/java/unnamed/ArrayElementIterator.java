/*
 * Iterates a shared Object array in both directions from a starting index by moving the inherited
 * cursor: next reads and then advances, while previous steps back and then reads. Running past
 * either end calls Errors.noSuchElement instead of reading the array.
 */
package unnamed;

public final class ArrayElementIterator extends ListIteratorBase {
   public final Object[] elements;

   public ArrayElementIterator(Object[] elements, int index, int size) {
      super(index, size);
      this.elements = elements;
   }

   @Override
   public Object next() {
      if (this.hasNext()) {
         return this.elements[this.cursor++];
      } else {
         Errors.noSuchElement();
         return null;
      }
   }

   @Override
   public Object previous() {
      if (this.hasPrevious()) {
         // The cursor steps back before the read, so previous right after next returns the same
         // element again. With cursor 3 it reads index 2 and leaves the cursor at 2.
         return this.elements[--this.cursor];
      } else {
         Errors.noSuchElement();
         return null;
      }
   }
}
