/*
 * Supplies one of three view-model lookups from the activity, chosen by kind: 0 gives the default
 * factory, 1 the view-model store, and any other value the default creation extras.
 */
package unnamed;

import com.norteren.doevstream.feature.player.PlayerActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
   public final byte kind;
   public final PlayerActivity activity;


   public ViewModelSupplier(PlayerActivity activity, byte kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }


   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return this.activity.getDefaultViewModelProviderFactory();
         case 1:
            return this.activity.getViewModelStore();
         default:
            return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
