/*
 * Immutable key/value pair exposed as a Map.Entry. Equality and hashing both use key and value,
 * and either may be null. setValue always throws, and toString prints MapEntry(key=…, value=…).
 */
package unnamed;

import java.util.Map;

public final class ReadOnlyMapEntry2 implements Map.Entry, ClosableIterator {
   public final Object key;
   public final Object value;

   public ReadOnlyMapEntry2(Object key, Object value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadOnlyMapEntry2)) {
         return false;
      } else {
         ReadOnlyMapEntry2 entry = (ReadOnlyMapEntry2)other;
         // ObjectUtils.areEqual is used for both fields, so a null key or value does not throw
         // here.
         if (!ObjectUtils.areEqual(this.key, entry.key)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.value, entry.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Object current = this.key;
      int none = 0;
      int hash;
      if (current == null) {
         hash = 0;
      } else {
         hash = current.hashCode();
      }

      // The hash is 31 times the key's hash plus the value's hash, with null counting as 0. For
      // example, key hash 2 and value hash 5 give 67, and a null key with value hash 5 gives 5.
      int keyHash = hash * 31;
      current = this.value;
      hash = none;
      if (current != null) {
         hash = current.hashCode();
      }

      return keyHash + hash;
   }

   @Override
   public final Object setValue(Object newValue) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MapEntry(key=");
      builder.append(this.key);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(")");
      return builder.toString();
   }
}
