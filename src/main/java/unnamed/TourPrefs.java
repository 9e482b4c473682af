/*
 * Keeps the app tour's state in a StateFlow and copies its promptAnswered flag into a separate
 * boolean flow that can be awaited. Both update paths also write the full state to the "app_tour"
 * shared preferences. initialize must run first: it loads the saved state, and it stores the
 * application context that persistence needs. Until then, updates change only memory. pendingKey
 * is cleared only through a compare-and-clear under lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public abstract class TourPrefs {
	public static final MutableStateFlow<TourState> stateFlow = StateFlowKt.MutableStateFlow(new TourState(false, false, SetsKt.emptySet()));
	public static final StateFlow<TourState> state = FlowKt.asStateFlow(TourPrefs.stateFlow);
	public static final MutableStateFlow promptState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	public static final StateFlow promptFlow = FlowKt.asStateFlow(TourPrefs.promptState);
	public static final Object lock = new Object();
	public static Context appContext;
	public static volatile String pendingKey;

	/**
	 * Suspends until promptState produces a value accepted by the marker. It returns the
	 * suspension marker if suspended, and Unit if a value was already accepted.
	 */
	public static Object awaitPromptAnswered(final Continuation continuation) {
		PromptMarker marker = new PromptMarker((byte) 1);
		Object result = FlowKt.first(promptState, marker, continuation);
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}
		return Unit.INSTANCE;
	}

	public static void initialize(Context context) {
		context.getClass();
		// Only the first call loads anything. Later calls return at once, even if they pass a
		// different context.
		if (appContext == null) {
			Context applied = context.getApplicationContext();
			appContext = applied;
			SharedPreferences prefs;
			if (applied != null) {
				SharedPreferences preferences = applied.getSharedPreferences("app_tour", Context.MODE_PRIVATE);
				prefs = preferences;
			} else {
				prefs = null;
			}
			if (prefs != null) {
				Set seenKeys;
				String seenKey = "seen";
				Set emptySeen = SetsKt.emptySet();
				// A missing key falls back to the empty set. The set is then copied, so the state
				// does not hold the instance that SharedPreferences returned.
				seenKeys = prefs.getStringSet(seenKey, emptySeen);
				if (seenKeys == null) {
					seenKeys = emptySeen;
				}
				TourState loaded = new TourState(
						prefs.getBoolean("prompt_answered", false),
						prefs.getBoolean("tour_mode", false),
						CollectionsKt.toSet((Iterable) seenKeys)
				);
				MutableStateFlow flow = stateFlow;
				flow.getClass();
				flow.setValue(loaded);
				promptState.setValue(loaded.promptAnswered);
			}
		}
	}

	public static void markPromptAnswered(final Context context) {
		context.getClass();
		initialize(context);
		MutableStateFlow flow = stateFlow;
		TourState current = (TourState) flow.getValue();
		// Returns early when the prompt is already answered. In that case tour_mode and the seen
		// set stay unchanged.
		if (current.promptAnswered) {
			return;
		}
		current = (TourState) flow.getValue();
		current.getClass();
		if (!current.promptAnswered) {
			// Answering the prompt also sets tourMode to false and keeps the seen keys.
			current = current.copy(true, false, current.seen);
		}
		flow.getClass();
		flow.setValue(current);
		promptState.setValue(current.promptAnswered);
		Context context2 = appContext;
		SharedPreferences preferences;
		if (context2 != null) {
			SharedPreferences sharedPreferences = context2.getSharedPreferences("app_tour", 0);
			preferences = sharedPreferences;
		} else {
			preferences = null;
		}
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			if (editor != null) {
				editor = editor.putBoolean("prompt_answered", current.promptAnswered);
				if (editor != null) {
					editor = editor.putBoolean("tour_mode", current.tourMode);
					if (editor != null) {
						editor = editor.putStringSet("seen", current.seen);
						if (editor != null) {
							editor.apply();
						}
					}
				}
			}
		}
	}

	public static void clearPendingKey(final String key) {
		synchronized (lock) {
			// Clears pendingKey only if it still equals key, so a newer key set by another thread
			// is not lost.
			if (Intrinsics.areEqual(pendingKey, key)) {
				pendingKey = null;
			}
		}
	}

	/**
	 * Applies update to the current state, publishes the result to both flows, and writes it
	 * asynchronously through apply. The update function must not return null, because
	 * next.promptAnswered is read right away.
	 */
	public static void updateState(final Function1 update) {
		MutableStateFlow flow = stateFlow;
		TourState next = (TourState) update.invoke(flow.getValue());
		flow.setValue(next);
		promptState.setValue(next.promptAnswered);

		Context context2 = appContext;
		SharedPreferences preferences;
		if (context2 != null) {
			SharedPreferences sharedPreferences = context2.getSharedPreferences("app_tour", 0);
			preferences = sharedPreferences;
		} else {
			preferences = null;
		}
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			if (editor != null) {
				editor = editor.putBoolean("prompt_answered", next.promptAnswered);
				if (editor != null) {
					editor = editor.putBoolean("tour_mode", next.tourMode);
					if (editor != null) {
						editor = editor.putStringSet("seen", next.seen);
						if (editor != null) {
							editor.apply();
						}
					}
				}
			}
		}
	}
}
