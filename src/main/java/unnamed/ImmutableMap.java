/*
 * Base for read-only maps. clear, put, putAll and remove throw UnsupportedOperationException, and
 * subclasses supply get, size and the entry and key set views. The entry set, key set and values
 * views are created on first request and cached in transient fields, so after deserialization they
 * are null and get built again. equals, hashCode and toString hand the work to shared helpers.
 * copyOf either returns its argument or rebuilds it through MapBuilder.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
   public transient ImmutableSetView entrySetCache;
   public transient ImmutableSetView keySetCache;
   public transient ImmutableValues valuesCache;

   public static ImmutableMap copyOf(Map map) {
      // A copy is made unless the argument is already an ImmutableMap that is not also a
      // SortedMap, so a sorted immutable map is copied as well.
      if (!(map instanceof ImmutableMap) || map instanceof SortedMap) {
         Set entries = map.entrySet();
         int capacity;
         if (entries instanceof Collection) {
            // The builder is presized to the entry count, so a map with 10 entries gives a
            // capacity of 10.
            capacity = ((Collection)entries).size();
         } else {
            capacity = 4;
         }

         MapBuilder builder = new MapBuilder(capacity);
         builder.putAllEntries(entries);
         return builder.build(true);
      } else {
         return (ImmutableMap)map;
      }
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean containsKey(Object key) {
      boolean contains;
      // Membership depends only on get returning non-null, so a key whose lookup returns null
      // counts as absent.
      if (this.get(key) != null) {
         contains = true;
      } else {
         contains = false;
      }

      return contains;
   }

   @Override
   public final boolean containsValue(Object value) {
      // This goes through the values view. The base createValues throws AssertionError, so any
      // subclass that can be asked containsValue or values must override it.
      return this.getValuesView().contains(value);
   }

   public abstract ImmutableEntries createEntrySet();

   public abstract ImmutableKeySet createKeySet();

   /**
    * Subclasses that expose values must override this.
    */
   public ImmutableValues createValues() {
      throw new AssertionError("should never be called");
   }

   @Override
   public final Set entrySet() {
      // The view is built once and then returned from the cache, so repeated calls return the same
      // object.
      ImmutableSetView entries = this.entrySetCache;
      if (entries == null) {
         entries = this.createEntrySet();
         this.entrySetCache = entries;
      }

      return entries;
   }

   @Override
   public final boolean equals(Object other) {
      return MethodAccessor.mapEquals(other, this);
   }

   @Override
   public abstract Object get(Object key);

   @Override
   public final ImmutableSetView keySet() {
      ImmutableSetView keys = this.keySetCache;
      if (keys == null) {
         keys = this.createKeySet();
         this.keySetCache = keys;
      }

      return keys;
   }

   public ImmutableValues getValuesView() {
      ImmutableValues values = this.valuesCache;
      if (values == null) {
         values = this.createValues();
         this.valuesCache = values;
      }

      return values;
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      Object found = this.get(key);
      // A null from get counts as absent, so the default is returned even for a key that might be
      // stored with a null value.
      if (found != null) {
         return found;
      }

      return defaultValue;
   }

   @Override
   public final int hashCode() {
      // Uses the same cache as entrySet, so hashing and iteration share one entry view.
      ImmutableSetView entries = this.entrySetCache;
      if (entries == null) {
         entries = this.createEntrySet();
         this.entrySetCache = entries;
      }

      return SetHashing.hashOf(entries);
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      if (this.size() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final void putAll(Map map) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object put(Object key, Object value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object remove(Object key) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final String toString() {
      return MethodAccessor.mapToString(this);
   }

   @Override
   public Collection values() {
      return this.getValuesView();
   }
}
