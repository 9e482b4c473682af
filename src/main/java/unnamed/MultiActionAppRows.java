/*
 * A no-argument callback whose action is picked by the byte kind, with up to three captured values
 * that each branch casts to the types it needs. invoke copies the fields into locals and switches
 * on kind. Kinds 6 and 11 to 15 act inline on view models, focus requesters, Compose state and an
 * input field. Kinds 24 to 28 and every other value hand all three values to a TV screen function
 * and return whatever it returns.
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
 * Kinds 6, 11 to 15, 24 to 28 and the default of MultiActionAppLambda, moved out of it so the rest builds: a download's
 * delete on DevicePairingViewModel (6), a focus target by key (11), a mirrored text field (12), a link notice (13, 14),
 * the Live TV add-on sheet (15), over pieces that no file holds, and TV lambdas (24 to 28, default) that the built
 * TvAuthScreen, TvBillboard, TvDevicesScreen and TvHomeScreen write inline.
 */
public final class MultiActionAppRows implements Function0 {
   /**
    * Selects the branch in invoke. Any value other than 6, 11 to 15 and 24 to 28 goes to the
    * default bindFocus branch, including 0 to 5, 7 to 10 and 16 to 23.
    */
   public final byte kind;
   /**
    * The three captured values are stored without checks. A value of the wrong type for the kind
    * fails with ClassCastException only when invoke runs, not at construction.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public MultiActionAppRows(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
            case 6: {
               DevicePairingViewModel viewModel = (DevicePairingViewModel) first;
               DownloadEntity entity = (DownloadEntity) second;
               MutableState dialog = (MutableState) third;
               // Launches on the view model's scope, so the task is cancelled with the view model.
               // launch returns at once, so the dialog is cleared on the next line before the task
               // has finished.
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiActionTask(viewModel, entity, null, (byte) 27));
               dialog.setValue(null);
               return unit;
            }
            case 11: {
               Map map = (Map) first;
               FocusRequester fallback = (FocusRequester) second;
               // Unboxing throws if the state holds null. When it is true, the map entry for
               // ModifierKey.Name is returned, which is null if that key is absent; otherwise the
               // fallback requester is returned.
               return ((Boolean) ((MutableState) third).getValue()).booleanValue() ? (FocusRequester) map.get(ModifierKey.Name) : fallback;
            }
            case 12: {
               InputField field = (InputField) first;
               FocusRequester modifier = (FocusRequester) second;
               MutableState text = (MutableState) third;
               try {
                  // Any Throwable from the focus request is swallowed, so the text sync below runs
                  // even when focusing fails.
                  ComposeShims.requestFocus(modifier);
               } catch (Throwable ignored) {
                  // failures while closing are ignored
               }

               // Writes only when the field and the state differ. For example, field "ab" with
               // state "abc" sets the mirror and the text to "abc" and puts the cursor at 3. Equal
               // text leaves the selection alone.
               if (!Intrinsics.areEqual(field.getText().toString(), (String) text.getValue())) {
                  field.setMirror((String) text.getValue());
                  field.setText((String) text.getValue());
                  field.setSelection(((String) text.getValue()).length());
               }

               return unit;
            }
            case 13: {
               Context context = (Context) first;
               LinkDetail detail = (LinkDetail) second;
               ExtraData extra = (ExtraData) third;
               // Reads the url through a cast, so a detail that is not a Link throws here.
               String url = ((Link) detail).url;
               String value = null;
               // A null extra sends a null value to Notice.show, as it also does in kind 14.
               if (extra != null) {
                  value = extra.value;
               }

               Notice.show(context, url, value);
               return unit;
            }
            case 14: {
               Context context = (Context) first;
               Link link = (Link) second;
               ExtraData extra = (ExtraData) third;
               String url = link.url;
               String value = null;
               if (extra != null) {
                  value = extra.value;
               }

               Notice.show(context, url, value);
               return unit;
            }
            case 15: {
               LiveTvViewModel filterContext = (LiveTvViewModel) first;
               MutableState visible = (MutableState) second;
               MutableState selected = (MutableState) third;
               // Hides the sheet before the selection is worked out.
               visible.setValue(Boolean.FALSE);
               Object value = filterContext.stateHolder.stateFlow.getValue();
               PlaybackState playback = null;
               // The instanceof check turns a null state, or a state of another type, into no
               // playback.
               if (value instanceof PlaybackState) {
                  playback = (PlaybackState) value;
               }

               AddonPlaybackRequest request;
               // A request carried by the current playback wins. Otherwise the existing selection
               // is written back unchanged, so selected changes only when playback holds a
               // non-null request.
               if (playback == null || (request = playback.request) == null) {
                  request = (AddonPlaybackRequest) selected.getValue();
               }

               selected.setValue(request);
               return unit;
            }
            case 24:
               return TvAuthScreenKt.onForgotPasswordClick((EmailCodeViewModel) first, (MutableState) second, (MutableState) third);
            case 25:
               return TvBillboardKt.billboard((List) first, (Function0) second, (MutableIntState) third);
            case 26:
               return TvDevicesScreenKt.onBackPressed((TvDevicesViewModel) first, (Function0) second, (MutableState) third);
            case 27:
               return TvHomeScreenKt.loadRows((CoroutineScope) first, (MutableState) second, (List) third);
            case 28:
               return TvHomeScreenKt.saveProfileSelection((ProfileSelectorViewModel) first, (Profile) second, (MutableState) third);
            default:
               // Catches every kind not matched above.
               return TvHomeScreenKt.bindFocus((Set) first, (MutableIntState) second, (MutableIntState) third);
      }
   }
}
