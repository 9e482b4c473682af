/*
 * Iterates over an ArrayWrapper's array in index order for BaseIterator, moving index forward one
 * slot per step inside computeNext until it finds a value or runs off the end.
 */
package unnamed;

public final class ArrayIterator extends BaseIterator {
   public final ArrayWrapper source;
   public int index;

   public ArrayIterator(ArrayWrapper source) {
      super();
      this.source = source;
      // Starting one before the first slot lets the first computeNext land on index 0.
      this.index = -1;
   }

   // skips null slots; state 2 = done, 1 = next value ready
   @Override
   public final void computeNext() {
      while(true) {
         int next = this.index + 1;
         this.index = next;
         Object[] values = this.source.array;
         if (next >= values.length || values[next] != null) {
            if (next >= values.length) {
               this.state = 2;
               return;
            }

            this.nextValue = values[this.index];
            this.state = 1;
            return;
         }
      }
   }
}
