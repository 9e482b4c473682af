/*
 * Renders one of two screens on demand. Code 0 calls renderHome and any other code calls
 * renderSearch. Each constructor fixes the code and the types its fields hold for that call.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenThunk implements Function0 {
   public final byte code;
   public final Object navState;
   public final int state;
   public final Object items;
   public final Object onClick;
   public final Object onBack;

   /**
    * Sets up the home call. The coroutine scope, list, state holder and Modifier2 are stored in
    * fields whose names do not match these roles.
    */
   public ScreenThunk(int state, CoroutineScope navState, List items, MutableState onClick, Modifier2 onBack) {
      super();
      this.code = 0;
      this.state = state;
      this.navState = navState;
      this.items = items;
      this.onClick = onClick;
      this.onBack = onBack;
   }

   /**
    * Sets up the search call with three callbacks and a row entry.
    */
   public ScreenThunk(Function1 navState, int state, RowEntry items, Function1 onClick, Function1 onBack) {
      super();
      this.code = 1;
      this.navState = navState;
      this.state = state;
      this.items = items;
      this.onClick = onClick;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke() {
      byte code = this.code;
      Object onBack = this.onBack;
      Object onClick = this.onClick;
      Object items = this.items;
      int state = this.state;
      Object navState = this.navState;
      switch(code) {
      case 0:
         // The argument orders differ: home takes the int first, and search takes the function in
         // navState first.
         return TvHomeScreenKt.renderHome(state, (CoroutineScope)navState, (List)items, (MutableState)onClick, (Modifier2)onBack);
      default:
         return TvSearchScreenKt.renderSearch((Function1)navState, state, (RowEntry)items, (Function1)onClick, (Function1)onBack);
      }
   }
}
