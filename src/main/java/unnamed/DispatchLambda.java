/*
 * A single Function0 class stands in for many UI callbacks. Each instance captures up to four
 * untyped values plus a kind byte, and invoke casts those values to the types the matching case
 * expects. Some cases act directly: they close dialogs or menus held in MutableState, or launch
 * coroutines on a view model's scope. Other cases hand the same captures to helper classes and
 * screen-level handler functions. Callers must place each capture in the slot the chosen case
 * reads, or invoke fails with ClassCastException.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.ui.focus.FocusRequester;
import android.content.Context;


import com.norteren.doevstream.core.network.model.MetaFull;
import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import com.norteren.doevstream.tablet.ui.TvDetailScreenKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;
import com.norteren.doevstream.tablet.ui.profile.TvProfileEditScreenKt;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

/** Runs one of several captured actions, chosen by {@link #kind}. */
public final class DispatchLambda implements Function0 {
    /**
     * Any value not matched by a case, including 0 and 15, runs the default branch.
     */
    public final byte kind;
    /**
     * The type and meaning of each capture depend on kind; kind 2, for instance, reads a
     * SessionViewModel, a MutableState, a Context and a String, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 14 and stores callback in second and context in third, the slots case 14 reads,
     * even though the parameters arrive in the other order.
     */
    public DispatchLambda(String text, Context context, Function0 callback, MutableState mutableValue) {
        this.kind = (byte) 14;
        this.first = text;
        this.third = context;
        this.second = callback;
        this.fourth = mutableValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Case 0 (compose-ui Dialog's parameter update) and the default (WorkManager's setForegroundAsync), library
            // bodies, moved to DispatchLambdaLibraryCases.
            case 1:
                MetaFull meta = (MetaFull) this.first;
                DetailViewModel viewModel = (DetailViewModel) this.second;
                String type = (String) this.third;
                String stremioId = (String) this.fourth;
                // With no metadata nothing is launched, yet Unit is still returned.
                if (meta != null) {
                    // Only type, id and meta's name, poster and background come from the captures;
                    // every other argument is a constant.
                    ContentItem item = new ContentItem(type, stremioId, meta.getName(), meta.getPoster(), meta.getBackground(), null, null, null, null, null, null, null, 0, null, null, 0, 0, 0, null, 524256, null);
                    // Launching on the view model's scope ties the launched work to the view
                    // model's lifetime rather than to the caller.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowsCoroutine(viewModel, item, null, (byte) 3, false));
                }
                return Unit.INSTANCE;
            case 2:
                SessionViewModel viewModel2 = (SessionViewModel) this.first;
                MutableState showPasswordDialog = (MutableState) this.second;
                Context context = (Context) this.third;
                String username = (String) this.fourth;
                // The dialog is closed before the coroutine starts, so it stays hidden even if the
                // launched work fails.
                showPasswordDialog.setValue(Boolean.FALSE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateMachineContinuation(viewModel2, new DownloadCallback(context, username, (byte) 0), null, (byte) 25));
                return Unit.INSTANCE;
            case 3:
                // A guide URL's removal lives in GuideRemove.
                return new GuideRemove(this.first, this.second, this.third, this.fourth, this.kind).invoke();
            case 4:
            case 5:
                // The card's rename start (4) and the guide fetch (5) live in RowCallbacks.
                return new RowCallbacks(this.first, this.second, this.third, this.fourth, this.kind).invoke();
            case 6:
                // The editor's escape from a field lives in FieldEscapeAction.
                return new FieldEscapeAction(this.first, this.second, this.third, this.fourth, this.kind).invoke();
            case 7:
                InputMode mode = (InputMode) this.first;
                // The mode capture moves from the first slot to the last argument.
                PlaylistEditorComposables.runSyncOrFallback((Function0[]) this.second, (Map) this.third, (MutableState) this.fourth, mode);
                return Unit.INSTANCE;
            case 8:
                LiveTvViewModel filterContext = (LiveTvViewModel) this.first;
                MutableState showDiscoverMenu = (MutableState) this.second;
                MutableState accountKey_x = (MutableState) this.third;
                MutableState output_x = (MutableState) this.fourth;
                // The menu closes first, whatever happens below.
                showDiscoverMenu.setValue(Boolean.FALSE);
                FlowState pendingFlow = filterContext.pendingSelection;
                Object pendingValue = pendingFlow.getValue();
                PendingSelection pending;
                // Only a PendingSelection carries a request; any other value, such as
                // NoSelection.instance, skips the hand-off.
                if (pendingValue instanceof PendingSelection) {
                    pending = (PendingSelection) pendingValue;
                } else {
                    pending = null;
                }
                if (pending != null) {
                    AddonPlaybackRequest pendingRequest = pending.request;
                    if (pendingRequest != null) {
                        FlowState selectionFlow = filterContext.activeSelection;
                        // A pending request becomes the active selection and pending returns to
                        // NoSelection.instance, so a later run finds nothing pending.
                        selectionFlow.replace(null, pendingRequest);
                        pendingFlow.replace(null, NoSelection.instance);
                    }
                }
                AddonPlaybackRequest request = filterContext.currentRequest();
                if (request == null) {
                    // Without a current request, the latest stored one is used; if both are null
                    // or the key is null, neither state changes.
                    request = (AddonPlaybackRequest) filterContext.store.latest.getValue();
                }
                if (request != null) {
                    String requestKey = request.key;
                    if (requestKey != null) {
                        // The same key is written to both states.
                        accountKey_x.setValue(requestKey);
                        output_x.setValue(requestKey);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                AddonPlaybackRequest req = (AddonPlaybackRequest) this.first;
                LiveTvViewModel filterContext2 = (LiveTvViewModel) this.second;
                MutableState state = (MutableState) this.third;
                MutableState showDiscoverMenu2 = (MutableState) this.fourth;
                // Only a YouTubeChannelId source, and only while nothing is selected, triggers
                // applyRequest; the menu opens on every path.
                if (req.source instanceof YouTubeChannelId) {
                    if (Intrinsics.areEqual((SelectionState) state.getValue(), NoSelection.instance)) {
                        filterContext2.applyRequest(req, new SelectLambda((byte) 8));
                    }
                }
                showDiscoverMenu2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                String label = (String) this.first;
                Function0 onBackspace = (Function0) this.second;
                Function0 onSubmit = (Function0) this.third;
                Function1 onCharClick = (Function1) this.fourth;
                // Keypad dispatch matches "Clear" and "Submit" exactly, and any other label sends
                // its first character: "A" calls onCharClick with 'A', while an empty label throws
                // StringIndexOutOfBoundsException.
                if (Intrinsics.areEqual(label, "Clear")) {
                    onBackspace.invoke();
                } else if (Intrinsics.areEqual(label, "Submit")) {
                    onSubmit.invoke();
                } else {
                    onCharClick.invoke(Character.valueOf(label.charAt(0)));
                }
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 to 14 return the handler's result instead of Unit.
                return TvAuthScreenKt.handleAuthAction((AuthViewModel) this.first, (Function0) this.second, (MutableState) this.third, (MutableState) this.fourth);
            case 12:
                return TvDetailScreenKt.handleDetailAction((TvDetailViewModel) this.first, (Function0) this.second, (MutableState) this.third, (MutableState) this.fourth);
            case 13:
                return TvHomeScreenKt.handleHomeAction((CoroutineScope) this.first, (MutableState) this.second, (MutableState) this.third, (Map) this.fourth);
            case 14:
                return TvHomeScreenKt.handleHomeItemAction((String) this.first, (Context) this.third, (Function0) this.second, (MutableState) this.fourth);
            // Kind 15 and every kind not listed above.
            default:
                return TvProfileEditScreenKt.handleProfileAction((ProfileSelectorViewModel) this.first, (String) this.second, (Function1) this.third, (MutableState) this.fourth);
        }
    }
}
