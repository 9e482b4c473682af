/*
 * Runs one of several screen callbacks, chosen by a one-byte kind, on three captured objects whose
 * types depend on that kind. The cases cover dialog dismissals, a password check and state resets.
 * The constructor only stores the values. invoke reads them, casts them as the chosen case expects
 * and returns Unit, except kind 16, which returns a Context, and kind 10, which returns what
 * RestoreActions returns. Anything thrown, including a ClassCastException from a cast that does
 * not fit the kind, leaves invoke unwrapped through sneakyThrow.
 */
package unnamed;


import android.content.Context;
import android.content.res.Configuration;


import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.tablet.ui.account.TvDevicesScreenKt;
import com.norteren.doevstream.tablet.ui.account.TvDevicesViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvBillboardKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.LocalizedContentKt;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;
import com.norteren.doevstream.tablet.ui.auth.AccountDeleteState;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Pair;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableIntState;

/**
 * The app bodies of MultiActionLambda (moved out of it: the library bodies there stay a library copy). The types that
 * `first`, `second` and `third` must hold depend on `kind`; any `kind` not matched by a case runs the default branch.
 */
public final class MultiActionAppLambda implements Function0 {
   public final byte kind;
   /**
    * For example, with kind 21 first is the submit callback, second the submitted string and third
    * the dialog's visibility flag.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public MultiActionAppLambda(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      // Every case sits inside this try, so any throwable, checked or not, leaves through
      // sneakyThrow as the same object.
      try {
         byte kind = this.kind;
         Unit unit = Unit.INSTANCE;
         Object third = this.third;
         Object second = this.second;
         Object first = this.first;
         switch (kind) {
            // Kinds 6, 11 to 15, 24 to 28 and the default (pieces no file holds, TV lambdas the built Kotlin writes
            // inline) moved to MultiActionAppRows.
            case 7: {
               ProfileSelectorViewModel viewModel = (ProfileSelectorViewModel) first;
               MutableState busy = (MutableState) second;
               MutableState visible = (MutableState) third;
               // While busy is true the click does nothing: the dialog stays visible and its error
               // is kept.
               if (!(Boolean) busy.getValue()) {
                  visible.setValue(Boolean.FALSE);
                  viewModel.clearError();
               }

               return unit;
            }
            case 9: {
               HomeViewModel viewModel = (HomeViewModel) first;
               ContentItem item = (ContentItem) second;
               MutableState selected = (MutableState) third;
               // The progress refresh uses the clicked item's id, and only then is the selection
               // cleared.
               viewModel.refreshShowProgress(item.getId());
               selected.setValue(null);
               return unit;
            }
            case 10:
               // The account step's confirm lives in RestoreActions.
               return new RestoreActions(first, second, third, (byte) 10).invoke();
            case 16:
               // This case returns the Context built from the layout direction, context and
               // configuration instead of Unit.
               return LocalizedContentKt.localizedContext((LayoutDirection) first, (Context) second, (Configuration) third);
            case 20: {
               BackfillDependencies dependencies = (BackfillDependencies) first;
               MutableState state = (MutableState) second;
               MutableState visible = (MutableState) third;
               // A click during Deleting is ignored. Otherwise the dialog hides and the view
               // model's delete state goes back to Idle.
               if (!(state.getValue() instanceof AccountDeleteState.Deleting)) {
                  visible.setValue(Boolean.FALSE);
                  MutableStateFlow loadState = dependencies.getDeleteState();
                  loadState.setValue(AccountDeleteState.Idle.INSTANCE);
               }

               return unit;
            }
            case 21: {
               Function1 onSubmit = (Function1) first;
               String value = (String) second;
               MutableState visible = (MutableState) third;
               // The value is submitted first, then the dialog is hidden.
               onSubmit.invoke(value);
               visible.setValue(Boolean.FALSE);
               return unit;
            }
            case 22: {
               Function0 onConfirmed = (Function0) first;
               Function1 passwordAt = (Function1) second;
               MutableState error = (MutableState) third;
               // passwordAt(0) is the password and passwordAt(1) its confirmation. Length is
               // tested first, so a 6-character pair reports "weak" even if both match, while two
               // different 12-character entries report "mismatch".
               String password = (String) passwordAt.invoke(0);
               String problem = null;
               if (password.length() < 10) {
                  problem = "weak";
               } else if (!password.equals(passwordAt.invoke(1))) {
                  problem = "mismatch";
               }

               // Writing null here also clears an earlier error. onConfirmed runs only when the
               // value read back is null.
               error.setValue(problem);
               if ((String) error.getValue() == null) {
                  onConfirmed.invoke();
               }

               return unit;
            }
            // Kind 23 and every kind not listed above.
            default: {
               SettingsViewModel viewModel = (SettingsViewModel) first;
               MutableState mode = (MutableState) second;
               MutableState pending = (MutableState) third;
               // Sets the mode to "enable", drops the pending value and clears the settings'
               // network status.
               mode.setValue("enable");
               pending.setValue(null);
               viewModel.getSettings().getNetworkStatusFlow().setValue(null);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Throws the given throwable itself through an unchecked cast to T, so checked exceptions need
    * no declaration. The method never returns, and the caller's throw exists only to satisfy the
    * compiler.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
