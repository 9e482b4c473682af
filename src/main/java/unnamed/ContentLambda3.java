/*
 * A composable Function2 that reads its three captured values according to kind. Kind 21 passes
 * all three to supportRows. Any other kind passes only first and second to deleteDismissButton and
 * leaves third unused.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Settings content: 21 the support card's rows, 22 the delete-account dialog's Cancel. */
public final class ContentLambda3 implements Function2 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final byte kind;

   public ContentLambda3(Object first, Object second, Object third, byte kind) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The changed-flags argument is never read; both calls pass 0 as their flags.
      if (this.kind == 21) {
         SettingsSections.supportRows((Function0) this.first, (Context) this.second, (MutableState) this.third, composer, 0);
      } else {
         SettingsSections.deleteDismissButton((BackfillDependencies) this.first, (MutableState) this.second, composer, 0);
      }
      return Unit.INSTANCE;
   }
}
