/*
 * Acts as one zero-argument callback whose behaviour is chosen by a mode byte. It has two untyped
 * slots, target and argument, which invoke casts to the types each mode expects. Most modes update
 * view-model state, launch a coroutine in a scope or forward the argument to a function, then
 * return Unit; modes 20, 21 and 23 return the result of the call they delegate to. A mode with no
 * case throws, so the numbers used by callers must match the cases here.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import androidx.media3.exoplayer.ExoPlayer;

import com.norteren.doevstream.core.network.model.Episode;
import com.norteren.doevstream.core.network.model.MetaFull;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;

import okhttp3.Dns;
import okhttp3.internal.dns.StateMachineDnsCall;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single Callback that runs one of many actions, chosen by mode. The library bodies (modes 3, 12,
 * 19, 26, 28 and the default branch, mode 29) moved to TaskRunnableLibraryCases.
 */
public final class TaskRunnable implements Function0 {
    /**
     * Selects the case that invoke runs; it is set once at construction.
     */
    public final byte mode;
    /**
     * target is the receiver of the chosen action and argument its input. Both are cast only when
     * invoke runs, so a wrong type fails there with ClassCastException.
     */
    public final Object target;
    public final Object argument;

    /**
     * This constructor fixes mode 13, pairing a ListenerRegistry with the Listener at which that
     * case cuts the entries.
     */
    public TaskRunnable(ListenerRegistry listenerRegistry, Listener listener, boolean flag) {
        this.mode = 13;
        this.target = listenerRegistry;
        this.argument = listener;
    }

    public TaskRunnable(Object obj, Object obj2, byte b) {
        this.mode = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                DetailViewModel detailViewModel = (DetailViewModel) this.target;
                MetaFull item = (MetaFull) this.argument;
                String name;
                // A null item or null name gives an empty name. A null item or null year gives a
                // null year; otherwise the year becomes decimal text, so 1999 gives "1999".
                if (item == null || (name = item.getName()) == null) {
                    name = "";
                }
                String year;
                Integer itemYear;
                if (item != null && (itemYear = item.getYear()) != null) {
                    year = String.valueOf(itemYear.intValue());
                } else {
                    year = null;
                }
                MutableStateFlow mutableStateFlow = detailViewModel.state;
                // The lookup runs only while the current state has lookupStarted false, so once
                // the state reports it, later calls do nothing.
                if (!((DetailUiState) mutableStateFlow.getValue()).lookupStarted) {
                    Object value;
                    // The compare-and-set loop re-reads the state and retries until the copy built
                    // from the value it read is stored, so an update made at the same time by
                    // another thread is not overwritten.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, DetailUiState.copy((DetailUiState) value, null, null, false, false, null, false, 0, null, null, null, true, null, null, null, null, null, null, null, 260479)));
                    // The loader is launched in the view model's scope, so it is cancelled when
                    // the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeDataLoader(detailViewModel, name, year, null, (byte) 0));
                }
                return unit;
            }
            case 1: {
                DetailViewModel detailViewModel = (DetailViewModel) this.target;
                Episode episode = (Episode) this.argument;
                // Episodes are keyed by season and episode number: for S2E5 the first call adds
                // the key (2,5) and a second call with the same episode removes it.
                SeasonEpisodeKey seasonEpisodeKey = new SeasonEpisodeKey(episode.getSeason(), episode.getEpisode());
                MutableStateFlow mutableStateFlow = detailViewModel.state;
                Set set = ((DetailUiState) mutableStateFlow.getValue()).watchedEpisodes;
                // toggle the episode in the watched set
                LinkedHashSet updated = set.contains(seasonEpisodeKey) ? SetUtils.minus(set, seasonEpisodeKey) : SetUtils.plus(set, seasonEpisodeKey);
                // The new set and its per-season counts are stored together in one state copy,
                // using the same retrying compare-and-set as mode 0.
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, DetailUiState.copy((DetailUiState) value, null, null, false, false, null, false, 0, null, null, null, false, null, null, null, null, null, updated, detailViewModel.countWatchedPerSeason(updated), 65535)));
                // The launched loader receives the set as it was before the toggle, together with
                // the key and the episode.
                BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeDataLoader(detailViewModel, set, seasonEpisodeKey, episode, null));
                return unit;
            }
            case 2: {
                ProfileSelectorViewModel profileViewModel = (ProfileSelectorViewModel) this.target;
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                profileViewModel.clearError();
                return unit;
            }
            // Modes 4 to 6 store a value into the ValueRef's element field. Modes 4 and 6 use
            // NodeUtils.currentValueOf with the node and LocalDefinitions.local, and mode 5 uses
            // the ValueNode's readValue.
            case 4:
                ((ValueRef) this.target).element = NodeUtils.currentValueOf((LocalConsumerNode) this.argument, LocalDefinitions.local);
                return unit;
            case 5:
                ((ValueRef) this.target).element = ((ValueNode) this.argument).readValue();
                return unit;
            case 6:
                ((ValueRef) this.target).element = NodeUtils.currentValueOf((KeyedNodeImpl) this.argument, LocalDefinitions.local);
                return unit;
            case 7: {
                NavHandleImpl navHandle = (NavHandleImpl) this.target;
                String route = ((RouteHolder) this.argument).route;
                // The route is read from the holder when invoke runs, not when the callback is
                // built.
                navHandle.navigate(new NavOptionsLambda(navHandle, (byte) 0), route);
                return unit;
            }
            case 8:
                ((Function1) this.target).invoke((EventPayload) this.argument);
                return unit;
            case 9:
                ((NodeDispatcher) this.target).dispatch((Node) this.argument);
                return unit;
            case 10: {
                ClickGuard clickGuard = (ClickGuard) this.target;
                Function0 callback = (Function0) this.argument;
                // consumed is set before the callback runs, so it is already true even if the
                // callback throws.
                clickGuard.consumed = true;
                callback.invoke();
                return unit;
            }
            case 11: {
                Function0 callback = (Function0) this.target;
                Disposer[] disposers = (Disposer[]) this.argument;
                callback.invoke();
                // Only the first array slot is used. An empty array throws
                // ArrayIndexOutOfBoundsException, and a null slot skips disposal after the
                // callback has already run.
                Disposer disposer = disposers[0];
                if (disposer != null) {
                    disposer.dispose();
                }
                return unit;
            }
            case 13: {
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                Listener listener = (Listener) this.argument;
                // getClass() turns a null listener into a NullPointerException before the lock is
                // taken.
                listener.getClass();
                // Reading and replacing the entries both happen under the registry's lock, so two
                // runs of this mode cannot interleave.
                synchronized (listenerRegistry.lock) {
                    MutableStateFlow entries = listenerRegistry.entries;
                    Iterable current = (Iterable) entries.getValue();
                    // keep only the entries that come before the given one
                    ArrayList kept = new ArrayList<>();
                    // For entries [a, b, c] and listener b the result is [a], which drops b and
                    // everything after it; if the listener is absent, every entry is kept.
                    for (Object entry : current) {
                        if (Intrinsics.areEqual((Listener) entry, listener)) {
                            break;
                        }
                        kept.add(entry);
                    }
                    entries.updateState(null, kept);
                }
                return unit;
            }
            case 14: {
                AuthViewModel3 authViewModel3 = (AuthViewModel3) this.target;
                NavHandle navHandle = (NavHandleImpl) this.argument;
                authViewModel3.clearPendingConfirmation();
                navHandle.popBackStack();
                return unit;
            }
            // Mode 16, the player's "no subtitles" choice, moved to SubtitlesOffAction.
            case 17: {
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) this.target;
                MutableState mutableValue = (MutableState) this.argument;
                // The boolean is flipped and then read back, so for a stored false the coroutine
                // is launched with true.
                mutableValue.setValue(Boolean.valueOf(!((Boolean) mutableValue.getValue()).booleanValue()));
                boolean enabled = ((Boolean) mutableValue.getValue()).booleanValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(preferenceViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(preferenceViewModel, enabled, null, (byte) 0));
                return unit;
            }
            case 18: {
                Function0 callback = (Function0) this.target;
                Modifier2 modifier2 = (Modifier2) this.argument;
                // Release runs only when a callback is present. Any Exception from
                // Modifier2.release is dropped, and Unit is still returned.
                if (callback != null) {
                    try {
                        Modifier2.release(modifier2);
                    } catch (Exception ignored) {
                    }
                }
                return unit;
            }
            case 20:
            case 21:
                // The search query actions live in SearchQueryAction.
                return new SearchQueryAction(this.target, this.argument, b).invoke();
            case 22:
                ((Function1) this.target).invoke(((LabeledValue) this.argument).value);
                return unit;
            case 23:
                // Unlike the modes that return Unit, this one returns whatever
                // StateMachineDnsCall.a returns.
                return StateMachineDnsCall.a((Dns.Callback) this.target, (StateMachineDnsCall) this.argument);
            case 24: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                MutableState mutableValue = (MutableState) this.argument;
                // The refresh coroutine is launched before the MutableState is cleared to null.
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTrigger(settingsViewModel, null, (byte) 0));
                mutableValue.setValue(null);
                return unit;
            }
            case 25:
                ((Function1) this.target).invoke((Function0) this.argument);
                return unit;
            case 27:
                // CoroutineStart.UNDISPATCHED runs the coroutine on the calling thread until its
                // first suspension, before launch returns.
                BuildersKt.launch((CoroutineScope) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new CallbackCoroutine((Function1) this.argument, null));
                return unit;
            // Any mode without a case ends here with an IllegalArgumentException whose message
            // names the mode, for example "mode 40".
            default:
                // The library bodies (modes 3, 12, 19, 26, 28 and the default, mode 29) moved to TaskRunnableLibraryCases.
                throw new IllegalArgumentException("mode " + b);
        }
    }
}
