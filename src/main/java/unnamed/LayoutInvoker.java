/*
 * Composable invoker that forwards its captured visibility, modifier function and divider flag to
 * SharedUtils.renderLayout with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutInvoker implements Function2 {
  public final boolean isVisible;
  public final Function0 modifier;
  public final int flags;
  public final boolean showDivider;

  public LayoutInvoker(boolean isVisible, Function0 modifier, int i, int showDivider) {
    this.isVisible = isVisible;
    this.modifier = modifier;
    this.flags = i;
    // The int argument becomes a boolean, nonzero meaning true, and invoke turns it back into 1 or
    // 0.
    this.showDivider = showDivider != 0;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    Composer $composer = (Composer) p0;
    ((Integer) p1).intValue();
    // Bit 0 of the stored flags is set before updateChangedFlags adjusts them; for example flags 4
    // becomes 5 before that call.
    int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    SharedUtils.renderLayout(this.isVisible, this.modifier, $composer, i, this.showDivider ? 1 : 0);
    return Unit.INSTANCE;
  }
}
