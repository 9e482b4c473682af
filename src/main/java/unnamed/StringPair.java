/*
 * Two strings that combine by plain concatenation, with value equality over both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringPair extends ContinuationUtils {
   public final String first;
   public final String second;

   public StringPair(String first, String second) {
      super((byte)5);
      this.first = first;
      this.second = second;
   }

   @Override
   public final String combine() {
      // A null part is concatenated as the text "null", so ("ab", null) gives "abnull".
      return this.first + this.second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringPair)) {
         return false;
      } else {
         StringPair pair = (StringPair)other;
         if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.second, pair.second);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on both parts, so a null part throws NullPointerException here even though
      // equals accepts nulls through Intrinsics.areEqual.
      return this.second.hashCode() + this.first.hashCode() * 31;
   }
}
