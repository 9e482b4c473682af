/*
 * Wraps a single int reason code as a value: two instances are equal exactly when their codes
 * match, and the hash is the code's own Integer hash.
 */
package unnamed;

public final class ConstraintsNotMetReason extends AddonType {
   public final int reason;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ConstraintsNotMetReason)) {
         return false;
      }
      ConstraintsNotMetReason that = (ConstraintsNotMetReason) other;
      return reason == that.reason;
   }

   @Override
   public final String toString() {
      // The prefix, the reason and a closing parenthesis are joined by appendLast.
      return Preconditions3.appendLast(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.reason);
   }

   public ConstraintsNotMetReason(int reason) {
      this.reason = reason;
   }
}
