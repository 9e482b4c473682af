/*
 * Stores every argument of one of two PlaybackUi composables in a Function2 that takes a Composer.
 * invoke calls bottomIconButton when id is 0 and PlaybackSpeedItem for any other id. It passes
 * each stored argument through unchanged, along with change flags rebuilt from the stored value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2 {
   /**
    * Chooses the target composable: 0 means bottomIconButton, and any other value means
    * PlaybackSpeedItem.
    */
   public final byte id;
   public final Modifier4 modifier;
   public final String label;
   public final Modifier2 style;
   public final Function0 first;
   public final Function0 second;
   public final Function0 third;
   public final Function0 fourth;
   public final Function0 fifth;
   public final boolean enabled;
   /**
    * Change flags captured when this object was built; invoke sets bit 0 on them before passing
    * them through updateChangedFlags.
    */
   public final int changed;

   public DelegatingInvoker(Modifier4 modifier, String label, Modifier2 style, Function0 first, Function0 second, Function0 third, Function0 fourth, Function0 fifth, boolean enabled, int changed, byte id) {
      this.id = id;
      this.modifier = modifier;
      this.label = label;
      this.style = style;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte id = this.id;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      Composer composer;
      int flags;
      switch(id) {
         case 0:
            composer = (Composer)composerArg;
            // changedArg is ignored, and the flags always come from the stored value with bit 0
            // set, so a stored 6 becomes 7 before updateChangedFlags.
            flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            PlaybackUi.bottomIconButton(this.modifier, this.label, this.style, this.first, this.second, this.third, this.fourth, this.fifth, this.enabled, composer, flags);
            return unit;
         default:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            PlaybackUi.PlaybackSpeedItem(this.modifier, this.label, this.style, this.first, this.second, this.third, this.fourth, this.fifth, this.enabled, composer, flags);
            return unit;
      }
   }
}
