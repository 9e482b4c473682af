/*
 * Renders the activity's Compose content through one Function2 class whose variant picks the
 * branch, so each layer nests the next by building another ActivityContent and passing it as a
 * remembered composable lambda. Every branch except default first asks the composer whether it may
 * skip and, if so, does nothing. The auth branch reads a Hilt-provided AuthViewModel3 from the
 * current ViewModelStoreOwner and turns its sessionState flow into Compose State. That state then
 * drives a keyed effect, the Host and offline checks, and the AuthContent frame. Variant 0 also
 * reads the activity's view model, so it must run where that lazy value can be resolved.
 */
package unnamed;

import com.norteren.doevstream.MainActivity;
import com.norteren.doevstream.tablet.ui.theme.TvThemeKt;
import com.norteren.doevstream.tablet.livetv.FlavorIptv;
import com.norteren.doevstream.tablet.update.FlavorUpdates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import io.github.jan.supabase.auth.status.SessionStatus;

/**
 * Composable content chosen by variant: 0 runs ServiceChecker around variant 1, 1 wraps
 * variant 2 in the app theme, 2 builds the auth-driven screen, and any other value renders
 * ContentScreen.
 */
public final class ActivityContent implements Function2 {

	/**
	 * Branch selector for invoke; values 0 to 2 have their own cases and every other value falls
	 * to default.
	 */
	public final byte variant;
	public final MainActivity activity;

	// The int overload always selects the root content variant.
	public ActivityContent(MainActivity mainActivity, int i) {
		// The int argument is ignored; 3 has no case of its own, so invoke takes the default
		// branch.
		this.variant = 3;
		this.activity = mainActivity;
	}

	public ActivityContent(MainActivity mainActivity, byte b) {
		this.variant = b;
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		MainActivity mainActivity = this.activity;
		Unit unit = Unit.INSTANCE;
		switch (this.variant) {
			case 0:
				Composer composer = (Composer) obj;
				int intValue = ((Integer) obj2).intValue();
				int i = MainActivity.$stable;
				// The composer may skip only when the low two bits of the changed flags equal 2;
				// for example, flags 0 or 1 give true and force the body to run, while flags 2
				// allow skipping.
				if (((ComposerImpl) composer).shouldExecute((intValue & 3) != 2, intValue & 1)) {
					PipHost uiState = (PipHost) mainActivity.viewModelLazy.getValue();
					// Variant 1 becomes the content handed to ServiceChecker, so drawing
					// variant 0 always leads to 1 and then 2.
					ActivityContent activityContent = new ActivityContent(mainActivity, (byte) 1);
					// The lambda is remembered under a fixed key, so recompositions reuse one
					// wrapper around the variant-1 instance instead of building a new one.
					ServiceChecker.INSTANCE.invoke(mainActivity, uiState, (Function2) ComposableLambdaKt.rememberComposableLambda(-2116723317, true, activityContent, composer, 54), composer, 448);
				} else {
					((ComposerImpl) composer).skipToGroupEnd();
				}
				return unit;
			case 1:
				Composer composer2 = (Composer) obj;
				int intValue2 = ((Integer) obj2).intValue();
				int i2 = MainActivity.$stable;
				ComposerImpl composerImpl = (ComposerImpl) composer2;
				if (composerImpl.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
					ActivityContent activityContent2 = new ActivityContent(mainActivity, (byte) 2);
					TvThemeKt.TvTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1660616941, true, activityContent2, composerImpl, 54), composerImpl, 6);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return unit;
			case 2:
				Composer composer3 = (Composer) obj;
				int intValue3 = ((Integer) obj2).intValue();
				int i3 = MainActivity.$stable;
				ComposerImpl composerImpl2 = (ComposerImpl) composer3;
				if (composerImpl2.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
					// A null owner falls through to the IllegalStateException below, so this
					// branch needs a ViewModelStoreOwner in the composition.
					ViewModelStoreOwner local = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl2, 6);
					if (local != null) {
						ViewModelProvider.Factory rememberHolder = HiltViewModelKt.createHiltViewModelFactory(local, composerImpl2, 0);
						CreationExtras extrasOf = ComposeShims.defaultCreationExtras(local);
						State createValue = SnapshotStateKt.collectAsState(((AuthViewModel3) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AuthViewModel3.class), local, null, rememberHolder, extrasOf, composerImpl2, 0, 0)).sessionState, EmptyCoroutineContext.INSTANCE, composerImpl2, 0, 1);
						// The ByteSource initializer is created only on first composition, when
						// the slot is still empty, and is reused afterwards.
						Object rememberedValue = composerImpl2.rememberedValue();
						Object obj5 = Composer.Companion.getEmpty();
						if (rememberedValue == obj5) {
							rememberedValue = new ByteSource((byte) 1);
							composerImpl2.updateRememberedValue(rememberedValue);
						}
						// Having no input keys, the saved state is restored rather than rebuilt
						// whenever saveable state is available.
						MutableState mutableState = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], (Function0) rememberedValue, composerImpl2, 48);
						SessionStatus authState = (SessionStatus) createValue.getValue();
						boolean changed = composerImpl2.changed(createValue) | composerImpl2.changed(mutableState);
						Object rememberedValue2 = composerImpl2.rememberedValue();
						// The effect body is rebuilt when either state object changed identity or
						// on first composition, so it always captures the current pair.
						if (changed || rememberedValue2 == obj5) {
							rememberedValue2 = new ScopeEffect(createValue, mutableState, null, (byte) 1);
							composerImpl2.updateRememberedValue(rememberedValue2);
						}
						// Keyed on the current SessionStatus, the effect is cancelled and
						// relaunched each time the status value changes.
						EffectsKt.LaunchedEffect(authState, (Function2) rememberedValue2, composerImpl2, 0);
						FlavorIptv.INSTANCE.WarmUpAfterFirstFrame(composerImpl2, 6);
						// Only an Authenticated status counts as signed in; every other status
						// yields false for Host and offlineActive.
						boolean z = ((SessionStatus) createValue.getValue()) instanceof SessionStatus.Authenticated;
						DownloadsScreenUpdate scaffoldDefaults2 = DownloadsScreenUpdate.INSTANCE;
						scaffoldDefaults2.Host(z, composerImpl2, 48);
						boolean rememberState = scaffoldDefaults2.offlineActive(z, composerImpl2, 48);
						AuthContent authContent = new AuthContent(rememberState, mainActivity, createValue, mutableState, (byte) 5);
						scaffoldDefaults2.Frame(false, Modifier.Companion, (Function2) ComposableLambdaKt.rememberComposableLambda(-1929629652, true, authContent, composerImpl2, 54), composerImpl2, 438, 0);
						FlavorUpdates.INSTANCE.Host(composerImpl2, 6);
					} else {
						throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
					}
				} else {
					composerImpl2.skipToGroupEnd();
				}
				return unit;
			default:
				Composer composer4 = (Composer) obj;
				((Integer) obj2).intValue();
				int i4 = MainActivity.$stable;
				// The incoming changed flags are read but discarded; ContentScreen always receives
				// the value updateChangedFlags produces from 1.
				mainActivity.ContentScreen(composer4, RecomposeScopeImplKt.updateChangedFlags(1));
				return unit;
		}
	}
}
