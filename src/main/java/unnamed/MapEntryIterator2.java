/*
 * Walks an IndexedMap by index and returns itself from next() as the Map.Entry for the current
 * position, so no separate entry objects are created. The entry methods read or write the owner at
 * index and work only while entryValid, which next() sets and remove() clears; otherwise they call
 * Failures.illegalState. An entry therefore reflects whatever position the iterator is on and must
 * not be kept.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator2 implements Iterator, Map.Entry {
   public boolean entryValid;
   public final IndexedMap owner;
   public int last;
   public int index;


   public MapEntryIterator2(IndexedMap owner) {
      this.owner = owner;
      // index starts before the first slot and last is the final index, so for size 0 last is -1
      // and hasNext is false at once.
      this.last = owner.size - 1;
      this.index = -1;
   }

   @Override
   public final boolean equals(Object other) {
      if(this.entryValid) {
         if(other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            Object key = entry.getKey();
            IndexedMapBase map = this.owner;
            if(ObjectChecks.areEqual(key, map.keyAt(this.index)) && ObjectChecks.areEqual(entry.getValue(), map.valueAt(this.index))) {
               return true;
            }
         }
         return false;
      }
      Failures.illegalState("This container does not support retaining Map.Entry objects");
      return false;
   }

   @Override
   public final Object getKey() {
      if(this.entryValid) {
         return this.owner.keyAt(this.index);
      }
      Failures.illegalState("This container does not support retaining Map.Entry objects");
      return null;
   }

   @Override
   public final Object getValue() {
      if(this.entryValid) {
         return this.owner.valueAt(this.index);
      }
      Failures.illegalState("This container does not support retaining Map.Entry objects");
      return null;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.last;
   }

   @Override
   public final int hashCode() {
      if(this.entryValid) {
         IndexedMapBase map = this.owner;
         Object key = map.keyAt(this.index);
         Object value = map.valueAt(this.index);
         // Follows the Map.Entry hash rule: the key hash XOR the value hash, using 0 for null.
         return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
      }
      Failures.illegalState("This container does not support retaining Map.Entry objects");
      return 0;
   }

   @Override
   public final Object next() {
      if(this.hasNext()) {
         ++this.index;
         this.entryValid = true;
         return this;
      }
      Errors.noSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      if(this.entryValid) {
         this.owner.removeAt(this.index);
         // Stepping index and last back makes the next call to next() revisit the same index, with
         // the bound shrunk to the smaller size. Example: with last 2, removing at index 1 gives
         // index 0 and last 1, and next() returns to index 1. A second remove without next()
         // fails.
         --this.index;
         --this.last;
         this.entryValid = false;
         return;
      }
      Errors.illegalState();
   }

   @Override
   public final Object setValue(Object value) {
      if(this.entryValid) {
         return this.owner.setValueAt(this.index, value);
      }
      Failures.illegalState("This container does not support retaining Map.Entry objects");
      return null;
   }

   @Override
   public final String toString() {
      return this.getKey() + "=" + this.getValue();
   }
}
