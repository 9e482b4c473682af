package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambdas of two composables without parameters (mode 1 the notice, mode 8 the error
 * content), moved out of ContentKeyFunction; neither composable stands in any file.
 */
public final class NoticeRestarts implements Function2 {
  public final byte mode;

  public NoticeRestarts(byte mode) {
    this.mode = mode;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Unit unit = Unit.INSTANCE;
    switch (this.mode) {
      case 1: {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        Notice.NoticeContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
      }
      default: {
        Composer composer2 = (Composer) first;
        ((Integer) second).getClass();
        SerializationErrors.ErrorContent(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
      }
    }
  }
}
