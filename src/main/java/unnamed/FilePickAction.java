package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilePickAction implements Function0 {
   public final byte kind;
   public final ActivityResultLauncher launcher;
   public final MutableState mimeState;

   public FilePickAction(ActivityResultLauncher launcher, MutableState mimeState, byte kind) {
      this.kind = kind;
      this.launcher = launcher;
      this.mimeState = mimeState;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MutableState mimeState = this.mimeState;
      ActivityResultLauncher launcher = this.launcher;
      // Kind 0 and any other kind run identical steps. The state is reset before launch, so a
      // value from an earlier pick does not remain once a new launch begins.
      if (kind != 0) {
         mimeState.setValue((Object)null);
         launcher.launch(new String[]{"*/*"});
         return unit;
      } else {
         mimeState.setValue((Object)null);
         launcher.launch(new String[]{"*/*"});
         return unit;
      }
   }
}
