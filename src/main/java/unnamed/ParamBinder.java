/*
 * Re-invokes ThemeLayout.render with the seven captured arguments and the composer it is given,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ParamBinder implements Function2 {
   public final float $bottomPadding;
   public final Function1 $drivers;
   public final Modifier $modifier;
   public final boolean $selected;
   public final ThemeConfig $tabs;
   public final ShapeConfig $typography;
   public final LoginUseCase $colors;

   public ParamBinder(float bottomPadding, Function1 drivers, Modifier modifier, boolean selected, ThemeConfig tabs, ShapeConfig typography, LoginUseCase colors, int flags) {
      this.$bottomPadding = bottomPadding;
      this.$drivers = drivers;
      this.$modifier = modifier;
      this.$selected = selected;
      this.$tabs = tabs;
      this.$typography = typography;
      this.$colors = colors;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer uiComposer = (Composer)composer;
      // The changed argument is ignored, and the flags come from updateChangedFlags applied to the
      // constant 1, so every call passes the same flags.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ThemeLayout.render(this.$bottomPadding, this.$drivers, this.$modifier, this.$selected, this.$tabs, this.$typography, this.$colors, uiComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
