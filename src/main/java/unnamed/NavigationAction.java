/*
 * invoke makes at most one NavController call and then returns Unit. Kinds 0-6, 13, 15, 16, 22 and
 * 24 pop the back stack. Kinds 7-12, 14, 17-21 and 23 navigate to a fixed route, and some of those
 * routes also pass an options block built from a byte code.
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one fixed navigation step chosen by kind, so one class serves as many separate callbacks:
 * the phone's tabs (7-12) among them. Kinds 25 and up, the TV graph's steps, are TvNavigationSteps.
 */
public final class NavigationAction implements Function0 {
   /**
    * Chooses the case in invoke. It is fixed at construction.
    */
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
      // A kind outside 0-24 matches no case and falls through to return Unit without navigating.
      switch(kind) {
         case 0:
            // The boolean result of popBackStack is dropped, so the caller is not told when there
            // was nothing to pop.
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
            // Kinds 7-10 pass TabNavOptions and kinds 11-12 pass SectionNavOptions. Each uses a
            // byte code that differs from the kind, so keep each route paired with its exact code.
            navigator.navigate("downloads", new TabNavOptions((byte)4));
            return unit;
         case 8:
            navigator.navigate("shows", new TabNavOptions((byte)9));
            return unit;
         case 9:
            navigator.navigate("movies", new TabNavOptions((byte)7));
            return unit;
         case 10:
            navigator.navigate("categories", new TabNavOptions((byte)8));
            return unit;
         case 11:
            navigator.navigate("live_tv", new SectionNavOptions((byte)16));
            return unit;
         case 12:
            navigator.navigate("adult", new SectionNavOptions((byte)17));
            return unit;
         case 13:
            navigator.popBackStack();
            return unit;
         case 14:
            // Kinds 14, 18 and 21 attach a ClearQueueBlock with their own byte code. Kinds 17, 19,
            // 20 and 23 navigate with no options.
            navigator.navigate("auth_login", new ClearQueueBlock((byte)12));
            return unit;
         case 15:
            navigator.popBackStack();
            return unit;
         case 16:
            navigator.popBackStack();
            return unit;
         case 17:
            // Kinds 17 and 20 both open auth_signup. Kind 19 opens auth_login without the
            // ClearQueueBlock that kind 14 adds.
            navigator.navigate("auth_signup");
            return unit;
         case 18:
            navigator.navigate("auth_reset", new ClearQueueBlock((byte)11));
            return unit;
         case 19:
            navigator.navigate("auth_login");
            return unit;
         case 20:
            navigator.navigate("auth_signup");
            return unit;
         case 21:
            navigator.navigate("auth_landing", new ClearQueueBlock((byte)7));
            return unit;
         case 22:
            navigator.popBackStack();
            return unit;
         case 23:
            navigator.navigate("profile_create");
            return unit;
         case 24:
            navigator.popBackStack();
            return unit;
      }
      return unit;
   }
}
