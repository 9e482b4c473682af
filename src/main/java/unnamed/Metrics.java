/*
 * Two fixed presets, SMALL and LARGE, each holding three text sizes in sp packed as longs plus one
 * small count. The constructor narrows that count to a byte, so values above 127 would wrap to
 * negative values.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class Metrics {
   public static final Metrics SMALL = new Metrics(TextUnitKt.getSp(9), TextUnitKt.getSp(8), TextUnitKt.getSp(22), 6);
   public static final Metrics LARGE = new Metrics(TextUnitKt.getSp(16), TextUnitKt.getSp(13), TextUnitKt.getSp(36), 16);
   public final long valueA;
   public final long valueB;
   public final long valueC;
   public final byte sides;

   public Metrics(long valueA, long valueB, long valueC, int sides) {
      this.valueA = valueA;
      this.valueB = valueB;
      this.valueC = valueC;
      this.sides = (byte)sides;
   }
}
