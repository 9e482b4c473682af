/*
 * Renders a settings section's card: each call hands the stored backdrop, and a remembered
 * composable built from SettingsDialogContent over the stored state, to
 * SettingsScreens.sectionCard.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import dev.chrisbanes.haze.HazeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A settings section's card of rows: 0 storage (clear watch history, clear cache), 1 the account's devices. */
public final class SectionListContent implements Function3 {
   public final HazeState backdrop;
   public final Object state;
   public final byte kind;

   public SectionListContent(HazeState backdrop, Object state, byte kind) {
      this.backdrop = backdrop;
      this.state = state;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Adding kind to the key keeps the two kinds' remembered lambdas apart. Kind 0 passes 16 to
      // SettingsDialogContent and any other kind passes 15.
      SettingsScreens.sectionCard(this.backdrop, ComposableLambdaKt.rememberComposableLambda(-1540771210 + this.kind, true,
              new SettingsDialogContent(this.state, this.kind == 0 ? (byte) 16 : (byte) 15), composer, 54), composer, 48);
      return Unit.INSTANCE;
   }
}
