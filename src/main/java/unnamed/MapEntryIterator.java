/*
 * Walks an EntryMap in two phases: first its entries list by index, then the entry set of its
 * backing map through an iterator created on first use. remove deletes from whichever source the
 * last returned entry came from.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
   public Iterator backing;
   public int index;
   public boolean removable;
   public final EntryMap map;

   public MapEntryIterator(EntryMap map) {
      this.map = map;
      // Starts at -1 so the first next moves to index 0.
      this.index = -1;
   }

   public final Iterator backingIterator() {
      Iterator iterator = this.backing;
      if (iterator == null) {
         // The backing iterator is created once and reused, so both phases keep their position.
         iterator = this.map.backingMap.entrySet().iterator();
         this.backing = iterator;
      }

      return iterator;
   }

   @Override
   public final boolean hasNext() {
      boolean hasNext;
      // A next exists while index + 1 is still inside the entries list, and after that only while
      // the backing iterator has more.
      if (this.index + 1 < this.map.entries.size() || this.backingIterator().hasNext()) {
         hasNext = true;
      } else {
         hasNext = false;
      }

      return hasNext;
   }

   @Override
   public final Object next() {
      this.removable = true;
      // index keeps rising past the list, so once it reaches the list size every call draws from
      // the backing map. With 2 listed entries, the third next has index 2 and reads from the
      // backing iterator.
      int next = this.index + 1;
      this.index = next;
      EntryMap map = this.map;
      if (next < map.entries.size()) {
         return (Map.Entry)map.entries.get(this.index);
      } else {
         return (Map.Entry)this.backingIterator().next();
      }
   }

   @Override
   public final void remove() {
      if (this.removable) {
         // The flag is cleared so that a second remove without a next in between fails.
         this.removable = false;
         int revision = EntryMap.revision;
         EntryMap map = this.map;
         // The map is made mutable before either removal path runs.
         map.ensureMutable();
         if (this.index < map.entries.size()) {
            int position = this.index;
            // Stepping back one keeps the next call on the entry that slid into the removed slot.
            // After removing at index 1, index becomes 0, so next returns the entry now at
            // position 1.
            this.index = position - 1;
            map.removeEntryAt(position);
         } else {
            this.backingIterator().remove();
         }

      } else {
         StateChecks.fail("remove() was called before next()");
      }
   }
}
