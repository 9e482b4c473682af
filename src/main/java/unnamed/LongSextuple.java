/*
 * Holds six long values with value equality. equals compares them pairwise through
 * Color.sameValue, and hashCode chains them through Preconditions3.combineLongHash in field order.
 */
package unnamed;

public final class LongSextuple {
   public final long firstValue;
   public final long secondValue;
   public final long thirdValue;
   public final long fourthValue;
   public final long fifthValue;
   public final long sixthValue;

   public LongSextuple(long firstValue, long secondValue, long thirdValue, long fourthValue, long fifthValue, long sixthValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.fifthValue = fifthValue;
      this.sixthValue = sixthValue;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof LongSextuple) {
         LongSextuple sextuple = (LongSextuple)other;
         long otherFirst = sextuple.firstValue;
         int unspecified = Color2.unspecified;
         // Fields are compared in declaration order, and the first mismatch ends the check.
         return Color.sameValue(this.firstValue, otherFirst)
            && Color.sameValue(this.secondValue, sextuple.secondValue)
            && Color.sameValue(this.thirdValue, sextuple.thirdValue)
            && Color.sameValue(this.fourthValue, sextuple.fourthValue)
            && Color.sameValue(this.fifthValue, sextuple.fifthValue)
            && Color.sameValue(this.sixthValue, sextuple.sixthValue);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int unspecified = Color2.unspecified;
      // Starts from firstValue's Long.hashCode times 31, then folds in the second to fifth values
      // with combineLongHash and multiplier 31. Any change to which fields equals compares must be
      // repeated here, so that equal objects keep equal hashes.
      int partial = Preconditions3.combineLongHash(
         Preconditions3.combineLongHash(
            Preconditions3.combineLongHash(
               Preconditions3.combineLongHash(Long.hashCode(this.firstValue) * 31, 31, this.secondValue), 31, this.thirdValue
            ),
            31,
            this.fourthValue
         ),
         31,
         this.fifthValue
      );
      // The sixth value's hash is added without a further multiply, which closes the chain.
      return Long.hashCode(this.sixthValue) + partial;
   }
}
