package unnamed;

import kotlin.jvm.functions.Function0;

/** The update dialog's download bar progress: the whole-number percent as a fraction from 0 to 1. */
public final class ProgressLambda implements Function0 {
   public final int percent;

   public ProgressLambda(int percent) {
      this.percent = percent;
   }

   @Override
   public final Object invoke() {
      return this.percent / 100.0F;
   }
}
