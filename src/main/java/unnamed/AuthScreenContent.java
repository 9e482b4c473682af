/*
 * Compose content function that chooses one of two auth screens by kind. It passes the stored view
 * model, callback and index on, together with the composer and changed flags it is invoked with.
 * Kind 0 recomposes the login screen, and every other kind value, not only 1, recomposes the
 * signup screen.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.auth.AuthViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvLoginScreenKt;
import com.norteren.doevstream.tablet.ui.auth.TvSignupScreenKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthScreenContent implements Function2 {
   public final byte kind;
   public final AuthViewModel model;
   public final Function0 callback;
   public final int index;

   public AuthScreenContent(AuthViewModel model, Function0 callback, int index, byte kind) {
      this.kind = kind;
      this.model = model;
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      // The changed flags arrive as a boxed Integer, and unboxing a null argument throws
      // NullPointerException.
      int changed = (Integer) obj2;
      switch (this.kind) {
         case 0:
            return TvLoginScreenKt.recomposeLoginScreen(this.model, this.callback, this.index, composer, changed);
         default:
            return TvSignupScreenKt.recomposeSignupScreen(this.model, this.callback, this.index, composer, changed);
      }
   }
}
