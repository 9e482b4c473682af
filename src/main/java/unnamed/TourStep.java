/*
 * Immutable description of one guided-tour step: title and body ints, an optional target string,
 * and a mode for when the target is missing. The shorter constructors fill in a null target and
 * ItemType.EXPLAIN, and equality and hashing cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TourStep {
   public final int title;
   public final int body;
   public final String target;
   public final ItemType whenMissing;

   public TourStep(int title, int body, String target, ItemType whenMissing) {
      this.title = title;
      this.body = body;
      this.target = target;
      this.whenMissing = whenMissing;
   }

   // The Kotlin callers' short forms: no target (a centred card) and no mode (EXPLAIN)
   public TourStep(int title, int body) {
      this(title, body, null, ItemType.EXPLAIN);
   }

   /**
    * Keeps the given target and uses EXPLAIN as the mode.
    */
   public TourStep(int title, int body, String target) {
      this(title, body, target, ItemType.EXPLAIN);
   }

   // Bit 4 of defaults means the target was left out and falls back to null
   public TourStep(int title, int body, int defaults, String target) {
      // Example: defaults 4 with target "x" gives a null target; defaults 0 keeps "x".
      this(title, body, (defaults & 4) != 0 ? null : target, ItemType.EXPLAIN);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TourStep)) {
         return false;
      }
      TourStep that = (TourStep) other;
      if (title != that.title) {
         return false;
      }
      if (body != that.body) {
         return false;
      }
      if (!Intrinsics.areEqual(this.target, that.target)) {
         return false;
      }
      return whenMissing == that.whenMissing;
   }

   @Override
   public final int hashCode() {
      // Multiplies by 31 at each step: title 1, body 2 and no target give (1 * 31 + 2) * 31 * 31 =
      // 31713, plus the mode's hash. Enum hashes are identity-based, so the total can differ
      // between runs.
      int result = Integer.hashCode(title) * 31;
      int withBody = (result + Integer.hashCode(this.body)) * 31;
      String target = this.target;
      int withTarget = (withBody + (target == null ? 0 : target.hashCode())) * 31;
      return whenMissing.hashCode() + withTarget;
   }

   @Override
   public final String toString() {
      return new StringBuilder("TourStep(title=").append(title).append(", body=").append(body).append(", target=").append(target)
            .append(", whenMissing=").append(whenMissing).append(")").toString();
   }
}
