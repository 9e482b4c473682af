package unnamed;

import com.norteren.doevstream.tablet.navigation.TvNavHostKt;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one fixed navigation step chosen by kind, so one class serves as many separate callbacks.
 */
public final class NavigationAction implements Function0 {
   public final byte kind;
   public final NavController navigator;

   public NavigationAction(NavController navigator, byte kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      NavController navigator = this.navigator;
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Kinds 0 to 6, 13, 15, 16, 22 and 24 all just pop the back stack.
      switch(kind) {
         case 0:
            navigator.popBackStack();
            return unit;
         case 1:
            navigator.popBackStack();
            return unit;
         case 2:
            navigator.popBackStack();
            return unit;
         case 3:
            navigator.popBackStack();
            return unit;
         case 4:
            navigator.popBackStack();
            return unit;
         case 5:
            navigator.popBackStack();
            return unit;
         case 6:
            navigator.popBackStack();
            return unit;
         case 7:
            navigator.navigate(new TabNavOptions((byte)4), "downloads");
            return unit;
         case 8:
            navigator.navigate(new TabNavOptions((byte)9), "shows");
            return unit;
         case 9:
            navigator.navigate(new TabNavOptions((byte)7), "movies");
            return unit;
         case 10:
            navigator.navigate(new TabNavOptions((byte)8), "categories");
            return unit;
         case 11:
            navigator.navigate(new SectionNavOptions((byte)16), "live_tv");
            return unit;
         case 12:
            navigator.navigate(new SectionNavOptions((byte)17), "adult");
            return unit;
         case 13:
            navigator.popBackStack();
            return unit;
         case 14:
            // This passes navigation options with the login route, unlike kind 19, which uses the
            // plain helper.
            navigator.navigate(new ClearQueueBlock((byte)12), "auth_login");
            return unit;
         case 15:
            navigator.popBackStack();
            return unit;
         case 16:
            navigator.popBackStack();
            return unit;
         case 17:
            NavigationHelper.navigateTo(navigator, "auth_signup");
            return unit;
         case 18:
            navigator.navigate(new ClearQueueBlock((byte)11), "auth_reset");
            return unit;
         case 19:
            NavigationHelper.navigateTo(navigator, "auth_login");
            return unit;
         case 20:
            NavigationHelper.navigateTo(navigator, "auth_signup");
            return unit;
         case 21:
            navigator.navigate(new ClearQueueBlock((byte)7), "auth_landing");
            return unit;
         case 22:
            navigator.popBackStack();
            return unit;
         case 23:
            NavigationHelper.navigateTo(navigator, "profile_create");
            return unit;
         case 24:
            navigator.popBackStack();
            return unit;
         case 25:
            // Kinds 25 to 28 and the default return the helper's result instead of Unit.
            return TvNavHostKt.popBackFromProfileCreate(navigator);
         case 26:
            return TvNavHostKt.navigateToHome(navigator);
         case 27:
            return TvNavHostKt.popBackFromDownloads(navigator);
         case 28:
            return TvNavHostKt.navigateToProfileCreate(navigator);
         // Every kind above 28, and any negative byte, ends here and pops back from the player.
         default:
            return TvNavHostKt.popBackFromPlayer(navigator);
      }
   }
}
