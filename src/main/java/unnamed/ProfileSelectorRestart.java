package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The profile selector host's restart lambda (moved out of ContentKeyFunction, mode 9): it runs
 * ProfileSelectorHost.profileSelector again.
 */
public final class ProfileSelectorRestart implements Function2 {
  public ProfileSelectorRestart(int flags) {
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Unit unit = Unit.INSTANCE;
        Composer composer3 = (Composer) first;
        ((Integer) second).getClass();
        ProfileSelectorHost.profileSelector(composer3, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
  }
}
