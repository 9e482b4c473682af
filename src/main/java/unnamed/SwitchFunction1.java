/*
 * Adapts many small UI callbacks to a single Kotlin one-argument function. The constructor stores
 * two captured objects and a kind, and invoke casts first, second and the argument to the types
 * that kind expects before acting on them. Cases cover channel selection and stepping, player
 * commands and speed, dialog window setup, lifecycle and picture-in-picture observers, navigation
 * options and control visibility. Effect cases return a DisposeAction carrying what they set up;
 * the others return Unit. Any value of the wrong type fails with ClassCastException at its cast.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.Lifecycle;

// One-argument callback; {@code kind} selects which of the handlers below runs.
public final class SwitchFunction1 implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the handler in invoke; values 0 to 28 have their own cases (10, 16 and 25, the DAO
     * inserts, moved to DaoInsertCall) and any other value runs the default case.
     */
    public final byte kind;
    /**
     * First captured value, cast per kind in invoke, for example to a view, a player or a view
     * model.
     */
    public final Object first;
    /**
     * Second captured value, also cast per kind.
     */
    public final Object second;

    public SwitchFunction1(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        switch (b) {
            // Stores the picked channel's id, or null when no channel is given. The counter is
            // incremented on every call, so it changes even when the same id is selected again.
            case 3:
                {
                    MutableState selectedId = (MutableState) first;
                    MutableIntState counter = (MutableIntState) second;
                    ChannelItem channel = (ChannelItem) obj;
                    selectedId.setValue(channel != null ? channel.id : null);
                    SnapshotMutableIntStateImpl snapshotCounter = (SnapshotMutableIntStateImpl) counter;
                    snapshotCounter.setIntValue(snapshotCounter.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
            // Disposable-effect setup, where the argument is only null-checked. The window is
            // found only when the view's parent is a DialogWindowHost; without one, the window
            // steps are skipped but the orientation still changes.
            case 4:
                {
                    View view = (View) first;
                    Activity activity = (Activity) second;
                    ((DisposableEffectScope) obj).getClass();
                    ViewParent parent = view.getParent();
                    DialogWindowHost windowHost = parent instanceof DialogWindowHost ? (DialogWindowHost) parent : null;
                    Window window = windowHost != null ? windowHost.window : null;
                    if (window != null) {
                        // Makes the window fill its parent (-1 is MATCH_PARENT), gives it an
                        // opaque black background, keeps the screen on (flag 128) and lets content
                        // draw behind the system bars.
                        window.setLayout(-1, -1);
                        window.setBackgroundDrawable(new ColorDrawable(-16777216));
                        window.addFlags(128);
                        WindowCompat.setDecorFitsSystemWindows(window, false);
                        View decorView = window.getDecorView();
                        DecorViewHandle decorViewHandle = new DecorViewHandle(decorView);
                        // Picks the insets controller by SDK level: 35 and up, 30 to 34, or older;
                        // for example, SDK 33 uses InsetsControllerApi30. Bars are hidden before
                        // the behavior is applied.
                        int i2 = Build.VERSION.SDK_INT;
                        InsetsController insetsController = i2 >= 35
                                ? new InsetsControllerApi35(window, decorViewHandle)
                                : i2 >= 30
                                        ? new InsetsControllerApi30(window, decorViewHandle)
                                        : new InsetsControllerLegacy(window, decorViewHandle);
                        insetsController.hideBars();
                        insetsController.applyBehavior();
                    }
                    // The current requested orientation is read before it is changed to 6 (sensor
                    // landscape). It is handed with the activity to the returned dispose action,
                    // and stays null when there is no activity.
                    Object previousOrientation = null;
                    if (activity != null) {
                        previousOrientation = activity.getRequestedOrientation();
                    }
                    if (activity != null) {
                        activity.setRequestedOrientation(6);
                    }
                    return new DisposeAction(previousOrientation, activity, (byte) 5);
                }
            case 5:
                {
                    LiveTvViewModel addonFilterContext = (LiveTvViewModel) first;
                    MutableState stateHolder = (MutableState) second;
                    int intValue2 = (Integer) obj;
                    // The channel list comes from invoking the Function0 held in the state, read
                    // at call time; the integer argument is the step.
                    Iterable iterable = (List) ((Function0) stateHolder.getValue()).invoke();
                    addonFilterContext.getClass();
                    iterable.getClass();
                    ArrayList channels = new ArrayList<>();
                    for (Object item : iterable) {
                        ChannelItem channel = (ChannelItem) item;
                        // Only channels that are not external, not hidden and not placeholders
                        // take part in stepping.
                        if (!(channel.source instanceof ExternalSource)
                                && !channel.isHidden()
                                && !(channel.source instanceof PlaceholderSource)) {
                            channels.add(item);
                        }
                    }
                    // With no eligible channel, nothing is selected.
                    if (!channels.isEmpty()) {
                        ChannelItem current = addonFilterContext.currentChannel();
                        int currentIndex = -1;
                        int index = 0;
                        for (Object item : channels) {
                            // Finds the current channel's position by id. A missing current
                            // channel, or one that was filtered out, leaves currentIndex at -1.
                            if (Intrinsics.areEqual(((ChannelItem) item).id, current != null ? current.id : null)) {
                                currentIndex = index;
                                break;
                            }
                            index++;
                        }
                        // The next position wraps both ways. With 5 channels at index 0 and step
                        // -1, -1 % 5 = -1 and (5 + -1) % 5 = 4; at index 4 with step 1, 5 % 5 = 0.
                        // When the current channel is not found, the step is ignored and the first
                        // channel is chosen.
                        int nextIndex = (currentIndex >= 0 ? currentIndex + intValue2 : 0) % channels.size();
                        addonFilterContext.selectChannel(
                                (ChannelItem) channels.get((channels.size() + nextIndex) % channels.size()),
                                new ChannelSelectionCallback((byte) 29));
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Player player = (ExoPlayer) first;
                    Function1 channelStep = (Function1) second;
                    String str2 = (String) obj;
                    str2.getClass();
                    // The string's hashCode pre-selects a branch and equals confirms it.
                    // next_channel steps by 1, prev_channel by -1, and play_pause pauses when
                    // playWhenReady is set and plays otherwise. Any other string does nothing, and
                    // a null one throws NullPointerException above.
                    int hashCode = str2.hashCode();
                    if (hashCode != 481288951) {
                        if (hashCode != 1922620715) {
                            if (hashCode == 1989807031 && str2.equals("next_channel")) {
                                channelStep.invoke(1);
                            }
                        } else if (str2.equals("play_pause")) {
                            if (player.getPlayWhenReady()) {
                                player.pause();
                            } else {
                                player.play();
                            }
                        }
                    } else if (str2.equals("prev_channel")) {
                        channelStep.invoke(-1);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ChannelItem channel = (ChannelItem) first;
                    String displayName = (String) second;
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    receiver.getClass();
                    // The content description is the channel number, a dot and the name; for
                    // example, 12 and News give "12. News".
                    SemanticsPropertiesKt.setContentDescription(receiver, channel.number + ". " + displayName);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    FocusRequester2 focusRequester2 = (FocusRequester2) first;
                    LoginHandler loginHandler = (LoginHandler) second;
                    ((ActionScope) obj).getClass();
                    // Resets the focus requester before running the login, the same order kind 17
                    // uses.
                    FocusRequester2.reset(focusRequester2);
                    loginHandler.login();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ((ValueDispatcher) first).dispatch((DispatchKey) second, obj);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Destination destination = (Destination) first;
                    Injector injector = ((NavHostState) second).controller;
                    NavOptionsScope buildCacheWith = (NavOptionsScope) obj;
                    buildCacheWith.getClass();
                    Unit unit = Unit.INSTANCE;
                    NavOptionsValues options = buildCacheWith.options;
                    // Enter and exit animations are always zeroed; the pop settings below are set
                    // only when the destination is a graph.
                    options.enterAnim = 0;
                    options.exitAnim = 0;
                    if (destination instanceof DestinationGraph) {
                        int baseId = Destination.baseId;
                        // Walks the destination's hierarchy. If any node is the parent of the
                        // current destination, the loop ends and the options are returned without
                        // popUpTo. Only when no node matches does it pop up to the last node
                        // generated from the root graph by NodeStep, not inclusive, and restore
                        // saved state.
                        Iterator it2 = StateUtils.hierarchy(destination).iterator();
                        Destination node;
                        Destination current;
                        do {
                            if (!it2.hasNext()) {
                                int graphBaseId = DestinationGraph.graphBaseId;
                                DestinationGraph graph = injector.graph();
                                buildCacheWith.popUpTo(((Destination) SequenceUtils.last(
                                        SequenceUtils.generate(new NodeStep((byte) 25), graph))).idHolder.id);
                                buildCacheWith.popInclusive = false;
                                buildCacheWith.restoreState = true;
                                return unit;
                            }
                            node = (Destination) it2.next();
                            // The current destination is re-read on each pass, and when it is null
                            // each node is compared against null.
                            current = injector.currentDestination();
                        } while (!Intrinsics.areEqual(node, current != null ? current.parent : null));
                    }
                    return unit;
                }
            case 13:
                {
                    DownloadsContext downloadsContext = (DownloadsContext) first;
                    MutableState state = (MutableState) second;
                    ContentRating reason = (ContentRating) obj;
                    reason.getClass();
                    // A null rating text becomes an empty string before it is passed on.
                    String str3 = reason.text;
                    if (str3 == null) {
                        str3 = "";
                    }
                    // This only starts the coroutine; the state is set to true right after launch
                    // returns, not when the task finishes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(downloadsContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TriggerExecutionTask(downloadsContext, str3, null, (byte) 20));
                    state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                    DownloadsContext downloadsContext2 = (DownloadsContext) second;
                    ((DisposableEffectScope) obj).getClass();
                    GenericLifecycleObserver observer =
                            new GenericLifecycleObserver(downloadsContext2, (byte) 2);
                    // The observer is added first. If the owner is already at least RESUMED, the
                    // search view model is also activated here.
                    lifecycleOwner.getLifecycle().addObserver(observer);
                    if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(
                            Lifecycle.State.RESUMED) >= 0) {
                        SearchViewModel searchViewModel = downloadsContext2.viewModel;
                        // pendingRefresh is set only on the switch from inactive to active, so
                        // activating again requests no extra refresh. The monitor is then started
                        // and connectivity checked.
                        if (!searchViewModel.active) {
                            searchViewModel.pendingRefresh = true;
                        }
                        searchViewModel.active = true;
                        searchViewModel.monitor.start();
                        searchViewModel.onConnectivityChanged();
                    }
                    // The dispose action receives the owner and the same observer instance that
                    // was added.
                    return new DisposeAction(lifecycleOwner, observer, (byte) 6);
                }
            case 17:
                {
                    FocusRequester2 focusRequester22 = (FocusRequester2) first;
                    FormAction formAction = (FormAction) second;
                    ((ActionScope) obj).getClass();
                    FocusRequester2.reset(focusRequester22);
                    formAction.perform();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ComponentActivity componentActivity = (ComponentActivity) first;
                    MutableState this_registerAsPipObserver = (MutableState) second;
                    ((DisposableEffectScope) obj).getClass();
                    PipModeListener listener = new PipModeListener(
                            this_registerAsPipObserver, (byte) 3);
                    // A null activity skips registration, but the dispose action is still built
                    // with it and the listener.
                    if (componentActivity != null) {
                        componentActivity.addOnPictureInPictureModeChangedListener(listener);
                    }
                    return new DisposeAction(componentActivity, listener, (byte) 8);
                }
            case 19:
                {
                    Player player2 = (ExoPlayer) first;
                    MutableFloatState speedState = (MutableFloatState) second;
                    float floatValue = (Float) obj;
                    ((SnapshotMutableFloatStateImpl) speedState).setFloatValue(floatValue);
                    player2.setPlaybackSpeed(floatValue);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    MutableState activePlayerHolder = (MutableState) first;
                    ExoPlayer player = (ExoPlayer) second;
                    ((DisposableEffectScope) obj).getClass();
                    // Does no setup; the dispose action receives the holder and the player.
                    return new DisposeAction(activePlayerHolder, player, (byte) 9);
                }
            case 21:
                {
                    Function1 function12 = (Function1) first;
                    Function1 function13 = (Function1) second;
                    Float value = (Float) obj;
                    // Unboxing throws NullPointerException for a null value before either callback
                    // runs. The value then goes to the first callback and LoadState.Settings to
                    // the second, in that order.
                    value.floatValue();
                    function12.invoke(value);
                    function13.invoke(LoadState.Settings);
                    return Unit.INSTANCE;
                }
            case 22:
                // Each call builds a new SeekLambda of kind 0 over the captured callback and long
                // state and returns its result.
                return new SeekLambda((Function1) first, (MutableLongState) second, (byte) 0).invoke(obj);
            case 23:
                {
                    PlayerProgressViewModel playerProgressViewModel = (PlayerProgressViewModel) first;
                    AtomicLong atomicLong = (AtomicLong) second;
                    TimeoutMark mark = (TimeoutMark) obj;
                    StateFlowImpl stateFlowImpl = playerProgressViewModel.uiState;
                    Object value2;
                    PlayerStateCopier playerState;
                    // Compare-and-set loop: it reads the state, builds a copy that passes the
                    // inverse of controlsVisible, and retries if another update replaced the value
                    // in between, so a concurrent change is not lost.
                    do {
                        value2 = stateFlowImpl.getValue();
                        playerState = (PlayerStateCopier) value2;
                    } while (!stateFlowImpl.compareAndSet(value2, PlayerStateCopier.copy(
                            playerState, false, 0L, 0L, false, null, !playerState.controlsVisible, null, false,
                            991)));
                    // The toggle time is recorded only after the swap succeeds.
                    atomicLong.set(System.currentTimeMillis());
                    return Unit.INSTANCE;
                }
            default:
                // Kinds without a case in this switch throw, naming the kind.
                throw new IllegalArgumentException("kind " + b);
        }
    }
}
