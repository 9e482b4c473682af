/*
 * Draws the settings screen's account section. Its one invoke wraps a section card over the
 * backdrop around a TraktAccountCard built from the held model, dialog state and the email, Trakt
 * and sync states. The states are passed on as State objects without being read here. The backdrop
 * is handed to both the card and the TraktAccountCard.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import dev.chrisbanes.haze.HazeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The settings screen's account section: its card with the account and Trakt rows (TraktAccountCard). */
public final class AccountSection implements Function3 {
   public final HazeState backdrop;
   public final BackfillDependencies model;
   public final State email;
   public final MutableState deleteDialog;
   public final State traktState;
   public final State traktUser;
   public final State syncState;

   public AccountSection(HazeState backdrop, BackfillDependencies model, State email, MutableState deleteDialog, State traktState, State traktUser, State syncState) {
      this.backdrop = backdrop;
      this.model = model;
      this.email = email;
      this.deleteDialog = deleteDialog;
      this.traktState = traktState;
      this.traktUser = traktUser;
      this.syncState = syncState;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // A new TraktAccountCard is built on each invoke. The scope argument is not used, and only
      // the composer is taken.
      SettingsScreens.sectionCard(this.backdrop, ComposableLambdaKt.rememberComposableLambda(1726480330, true,
              new TraktAccountCard(this.model, this.email, this.deleteDialog, this.traktState, this.traktUser, this.syncState, this.backdrop), composer, 54), composer, 48);
      return Unit.INSTANCE;
   }
}
