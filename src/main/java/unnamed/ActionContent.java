/*
 * Draws a settings dialog's confirm button, chosen by kind. Kind 0 gives the clear-history button
 * driven by a MutableState, and any other value gives the delete-account button driven by a State.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A settings dialog's confirm button: 0 the clear-history dialog's Clear, 1 the delete-account dialog's Delete account. */
public final class ActionContent implements Function2 {
   public final BackfillDependencies model;
   public final Object state;
   public final byte kind;

   public ActionContent(BackfillDependencies model, Object state, byte kind) {
      this.model = model;
      this.state = state;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The state is cast according to kind. A kind paired with the other kind of state fails with
      // a ClassCastException when drawn.
      if (this.kind == 0) {
         SettingsSections.clearHistoryButton(this.model, (MutableState) this.state, composer, 0);
      } else {
         SettingsSections.deleteConfirmButton(this.model, (State) this.state, composer, 0);
      }
      return Unit.INSTANCE;
   }
}
