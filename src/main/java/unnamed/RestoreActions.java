/*
 * Sign-in action for a PlaylistViewModel. Each invoke reads the current playlist state and takes
 * credentials from it when it is PlaylistStatePending, or else from a remembered Pair. It calls
 * signIn at most once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The account step's confirm (moved out of MultiActionAppLambda case 10, which is out of the build). */
public final class RestoreActions implements Function0 {
   /**
    * Must be a State holding a PlaylistState; second must be a PlaylistViewModel, and third a
    * MutableState holding a Pair or null.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public RestoreActions(Object first, Object second, Object third, byte kind) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
               androidx.compose.runtime.State stateHolder = (androidx.compose.runtime.State) first;
               PlaylistViewModel viewModel = (PlaylistViewModel) second;
               MutableState credentialsHolder = (MutableState) third;
               // Read at invocation, not at construction, so the latest state decides which
               // credentials are used.
               PlaylistState state = (PlaylistState) stateHolder.getValue();
               PlaylistStatePending pending = null;
               if (state instanceof PlaylistStatePending) {
                  pending = (PlaylistStatePending) state;
               }

               // Credentials from a pending state take precedence over the stored key. If neither
               // exists, no sign-in happens.
               if (pending != null) {
                  viewModel.signIn(pending.email, pending.password);
               } else {
                  // Both Pair elements are cast to String, so a non-String element throws
                  // ClassCastException.
                  Pair key = (Pair) credentialsHolder.getValue();
                  if (key != null) {
                     viewModel.signIn((String) key.getFirst(), (String) key.getSecond());
                  }
               }

               return unit;
   }
}
