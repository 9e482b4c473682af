/*
 * Runs one TV navigation step, chosen by kind, when invoked: 25 pops back from profile creation,
 * 26 goes home, 27 pops back from downloads and 28 opens profile creation. Any other kind pops
 * back from the player, and the step's return value is passed through.
 */
package unnamed;

import com.norteren.doevstream.tablet.navigation.TvNavHostKt;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

/** NavigationAction's kinds 25 and up (the TV graph's steps), moved out so its phone kinds build. */
public final class TvNavigationSteps implements Function0 {
   public final byte kind;
   public final NavController navigator;

   public TvNavigationSteps(NavController navigator, byte kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      NavController navigator = this.navigator;
      switch(this.kind) {
         case 25:
            return TvNavHostKt.popBackFromProfileCreate(navigator);
         case 26:
            return TvNavHostKt.navigateToHome(navigator);
         case 27:
            return TvNavHostKt.popBackFromDownloads(navigator);
         case 28:
            return TvNavHostKt.navigateToProfileCreate(navigator);
         // Every kind outside 25 to 28 lands here, not only 29.
         default:
            return TvNavHostKt.popBackFromPlayer(navigator);
      }
   }
}
