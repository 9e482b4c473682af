/*
 * Holds the arguments of one settingsScreen call and, when the composer restarts that scope, calls
 * settingsScreen again with them, the caller's defaults mask and its changed bits plus bit 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The restart block of SettingsScreenRoot.settingsScreen: composes it again with the arguments it ran with. */
public final class SettingsScreenRestart implements Function2 {
   public final BackfillDependencies model;
   public final Function2 extraSettings;
   public final Function3 sectionStates;
   public final Function2 footer;
   public final String version;
   public final String updateInfo;
   public final Function0 onAboutClick;
   public final String supportLink;
   /**
    * The caller's changed bits as first passed, not the dirty bits that settingsScreen computed
    * from them.
    */
   public final int changed;
   public final int defaults;

   public SettingsScreenRestart(BackfillDependencies model, Function2 extraSettings, Function3 sectionStates, Function2 footer, String version, String updateInfo, Function0 onAboutClick, String supportLink, int changed, int defaults) {
      this.model = model;
      this.extraSettings = extraSettings;
      this.sectionStates = sectionStates;
      this.footer = footer;
      this.version = version;
      this.updateInfo = updateInfo;
      this.onAboutClick = onAboutClick;
      this.supportLink = supportLink;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      ((Integer) changedArg).getClass();
      // Bit 0 asks for a forced run, so with valid defaults settingsScreen skips its defaults
      // group and keeps these stored arguments, such as the resolved model.
      SettingsScreenRoot.settingsScreen(this.model, this.extraSettings, this.sectionStates, this.footer, this.version, this.updateInfo, this.onAboutClick, this.supportLink, (Composer) composer,
              RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
