/*
 * Adapts two different settings-screen composables to one Function2(composer, changed), with kind
 * chosen by which constructor ran. Kind 1 renders TvSettingsScreenKt.renderWobbleSettings from a
 * string, a size and a repository holder; kind 0 calls DownloadsUi.showResumeButton with a size, a
 * modifier and a callback.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.TvSettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableSettingsLambda implements Function2 {
   public final byte kind;
   public final float size;
   /**
    * Holds a String for kind 1 and a Modifier for kind 0; invoke casts it according to kind.
    */
   public final Object value;
   /**
    * Holds a RepositoryHolder for kind 1 and a Function0 for kind 0.
    */
   public final Object extra;

   public ComposableSettingsLambda(String context, float iconSize, RepositoryHolder repo) {
      this.kind = 1;
      this.value = context;
      this.size = iconSize;
      this.extra = repo;
   }

   @Override
   public final Object invoke(Object $composer, Object $changed) {
      // Any nonzero kind takes the settings branch; only the second constructor sets 0.
      if (this.kind != 0) {
         return TvSettingsScreenKt.renderWobbleSettings((String) this.value, this.size, (RepositoryHolder) this.extra, (Composer) $composer, (Integer) $changed);
      } else {
         Composer composer = (Composer) $composer;
         ((Integer) $changed).getClass();
         // The incoming flags are only unboxed, which throws on null; the call receives
         // updateChangedFlags(1) instead of them.
         DownloadsUi.showResumeButton(this.size, (Modifier) this.value, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
   }

   public ComposableSettingsLambda(float size, Modifier onRetry, Function0 onChangePin, int switchIcon) {
      this.kind = 0;
      this.size = size;
      this.value = onRetry;
      this.extra = onChangePin;
   }
}
