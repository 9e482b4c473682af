/*
 * One object serves both levels of the settings screen's about section. Called with three
 * arguments, it draws the section card over the backdrop and passes itself, wrapped by
 * rememberComposableLambda, as the card's content. Called with two arguments, it draws the rows
 * from the version, update text, about-click action and selected-item state. The fields are set
 * once and read by both calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import dev.chrisbanes.haze.HazeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The settings screen's about section: its card (as a section's content) and the card's rows (SettingsSections.aboutRows). */
public final class AboutContent implements Function3, Function2 {
   public final HazeState backdrop;
   public final String version;
   public final String updateInfo;
   public final Function0 onAboutClick;
   public final MutableState selectedItem;

   public AboutContent(HazeState backdrop, String version, String updateInfo, Function0 onAboutClick, MutableState selectedItem) {
      this.backdrop = backdrop;
      this.version = version;
      this.updateInfo = updateInfo;
      this.onAboutClick = onAboutClick;
      this.selectedItem = selectedItem;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      SettingsScreens.sectionCard(this.backdrop, ComposableLambdaKt.rememberComposableLambda(-1176790416, true, this, composer, 54), composer, 48);
      return Unit.INSTANCE;
   }

   /**
    * This is the card's content path. Only the composer argument is used, and the changed flags
    * are ignored.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      SettingsSections.aboutRows(this.version, this.updateInfo, this.onAboutClick, this.selectedItem, (Composer) composerArg, 0);
      return Unit.INSTANCE;
   }
}
