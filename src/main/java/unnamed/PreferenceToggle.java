/*
 * Writes a Boolean switch into the download settings. Kind 0 stores the mobile_data preference,
 * updates its observable state and launches PendingDownloadsResume on the repository's scope.
 * Every other kind stores delete_after_watching and updates only its state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

public final class PreferenceToggle implements Function1 {
   public final byte kind;
   public final SessionViewModel owner;

   public PreferenceToggle(SessionViewModel owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      SessionViewModel owner = this.owner;
      // A null value throws NullPointerException when it is unboxed below.
      Boolean enabled = (Boolean)value;
      switch (kind) {
         case 0: {
            boolean booleanValue = enabled;
            DownloadSettings settings = owner.settings;
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            settings.prefs.edit().putBoolean("mobile_data", booleanValue).apply();
            settings.mobileDataState.setValue(enabled);
            DownloadRepository repository = owner.repository;
            // The resume coroutine is launched on every call, whether the flag was turned on or
            // off.
            BuildersKt.launch(repository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingDownloadsResume(repository));
            return unit;
         }
         default: {
            boolean booleanValue = enabled;
            DownloadSettings settings = owner.settings;
            settings.prefs.edit().putBoolean("delete_after_watching", booleanValue).apply();
            settings.deleteAfterWatchingState.setValue(enabled);
            return unit;
         }
      }
   }
}
