/*
 * Hosts the main phone and tablet UI and forwards fresh launches on a television to the TV
 * activity instead. The listener registered in the constructor runs before the body of onCreate,
 * and the fields read later (deepLinkCoordinator, activeProfileFlags) throw if still null when
 * read. On a normal start, onCreate gives the launch intent to the deep-link coordinator, lays the
 * window out edge to edge with hidden system bars, and sets Compose content. ContentScreen then
 * collects the profile flags' auth state and picks one screen per state. onNewIntent routes later
 * intents through the same coordinator, and onUserLeaveHint asks the lazily created view model to
 * enter picture-in-picture.
 */
package com.norteren.doevstream;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ActivityContent;
import unnamed.ActivityFunction;
import unnamed.AppHost;
import unnamed.AppPreferences;
import unnamed.AuthCheckingScreen;
import unnamed.AuthError;
import unnamed.AuthPhase;
import unnamed.AuthStateEffect;
import unnamed.SessionUiState;
import unnamed.Authenticated;
import com.norteren.doevstream.tablet.util.TvDeepLinkCoordinator;
import unnamed.MessageText;
import unnamed.PipHost;
import unnamed.ProfileFlagsModel;
import unnamed.SignedOutEffect;
import unnamed.MainContextAvailableListener;
import unnamed.TvLauncher;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static final int $stable;

    /**
     * Volatile so a reference published inside the lock in componentManager() is seen by threads
     * that read it without locking.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Nothing is built at construction. The factory runs on the first getValue(), and
     * onUserLeaveHint casts that value to PipHost.
     */
    public final Lazy viewModelLazy;

    public AppPreferences dependencyHolder;

    /**
     * Handles deep links from the launch intent and from later intents.
     */
    public TvDeepLinkCoordinator deepLinkCoordinator;

    public ProfileFlagsModel activeProfileFlags;

    /**
     * Guards creation of componentManager so two racing threads cannot each build one.
     */
    public final Object componentManagerLock;

    public boolean injected;

    static {
        $stable = 0;
    }

    public MainActivity() {
        // The listener below runs once the context is available, before the body of onCreate.
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new MainContextAvailableListener(this));
        ActivityFunction factory = new ActivityFunction(this, (byte) 0);
        viewModelLazy = LazyKt.lazy(factory);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops a second thread that waited on the lock from replacing the manager the
        // first thread created.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's default factory, so view models obtained through this activity go
        // through the DefaultViewModelFactories activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        // super.onCreate runs first. Only when the saved-state holder reports invalid is it given
        // this activity's default creation extras. onDestroy clears the same holder.
        super.onCreate(savedInstanceState);
        if (componentManager().getSavedStateHandleHolder().isInvalid()) componentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInternal(savedInstanceState);
        // On TV, hand off to the TV activity and finish this one.
        if (savedInstanceState == null && TvLauncher.isTelevision(this)) {
            // Only on a fresh start. A non-null savedInstanceState means the activity is being
            // recreated, so it stays here rather than launching the TV activity again.
            TvLauncher.startTvActivity(this, getIntent());
            finish();
            return;
        }
        // Throws if the coordinator has not been set by the time onCreate reaches this point.
        TvDeepLinkCoordinator deepLinkCoordinator = this.deepLinkCoordinator;
        if (deepLinkCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deepLinkCoordinator");
            throw null;
        }
        deepLinkCoordinator.handle(getIntent());
        // Draw behind the status and navigation bars and make both transparent.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars; a swipe shows them for a moment.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // The same ActivityContent class, built with the caller's change flags, is what
        // ContentScreen registers for its own restarts.
        ActivityContent content = new ActivityContent(this, (byte) 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(391017783, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder given extras in onCreateInternal once the activity is gone.
        componentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls return this newest intent, not the
        // one that launched the activity.
        setIntent(intent);
        TvDeepLinkCoordinator deepLinkCoordinator = this.deepLinkCoordinator;
        if (deepLinkCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deepLinkCoordinator");
            throw null;
        }
        deepLinkCoordinator.handle(intent);
    }

    @Override
    public final void onUserLeaveHint() {
        // Called when the user leaves the activity. Reading the lazy here may create the view
        // model if it was not created yet.
        super.onUserLeaveHint();
        ((PipHost) viewModelLazy.getValue()).controller.enterPipOnLeave();
    }

    /**
     * Renders the screen that matches the current auth state.
     */
    public final void ContentScreen(Composer composer, int changed) {
        Composer impl = composer.startRestartGroup(-1023785139);
        // Bit 4 marks this instance as changed and bit 2 as unchanged, combined with the caller's
        // flags. For example, changed=0 with the same instance gives dirty=2, so (dirty & 3) == 2
        // and the body may be skipped unless the composer forces it.
        int dirty = (impl.changedInstance(this) ? 4 : 2) | changed;
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ProfileFlagsModel flags = this.activeProfileFlags;
            Function0 lockCallback = null;
            if (flags == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activeProfileFlags");
                throw null;
            }
            StateFlow authStateFlow = flags.authState;
            // Seeds the state with the flow's current value, so the first frame already shows the
            // real auth state.
            State authState = SnapshotStateKt.collectAsState(authStateFlow, authStateFlow.getValue(), EmptyCoroutineContext.INSTANCE, impl, 0, 0);
            ProfileFlagsModel flags1 = this.activeProfileFlags;
            if (flags1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activeProfileFlags");
                throw null;
            }
            MutableStateFlow truthFlow = flags1.truthFlow;
            State truthState = SnapshotStateKt.collectAsState(truthFlow, truthFlow.getValue(), EmptyCoroutineContext.INSTANCE, impl, 0, 0);
            // Composer.Companion.getEmpty() marks a slot with nothing remembered, so the scope is
            // created once per composition and reused on recompositions.
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, impl);
                impl.updateRememberedValue(remembered);
            }
            CoroutineScope scope = (CoroutineScope) remembered;
            // The effect is keyed by a boolean rather than by the state itself, so it relaunches
            // only when the state crosses into or out of Authenticated. For example, CHECKING to
            // SIGNED_OUT keeps the key false and does not relaunch it. The effect object is
            // rebuilt when that boolean or this instance changes.
            boolean authenticated = (SessionUiState) authState.getValue() instanceof Authenticated;
            Boolean authenticatedKey = authenticated;
            boolean invalid = impl.changed(authenticated) | impl.changedInstance(this);
            Object effect = impl.rememberedValue();
            if (invalid || effect == empty) {
                effect = new AuthStateEffect(authenticated, this, null);
                impl.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(authenticatedKey, (Function2) effect, impl, 0);
            SessionUiState value = (SessionUiState) authState.getValue();
            // Each state gets its own replace group key, so switching states discards the old
            // branch's slots. A state that is none of the four known ones throws.
            if (Intrinsics.areEqual(value, AuthPhase.CHECKING)) {
                impl.startReplaceGroup(-309980259);
                AuthCheckingScreen.Content(impl, 0);
                impl.endReplaceGroup();
            } else if (Intrinsics.areEqual(value, Authenticated.INSTANCE)) {
                impl.startReplaceGroup(-309978266);
                // The lock callback is only passed while the flag is on.
                if ((Boolean) truthState.getValue()) {
                    // The lock callback is remembered and rebuilt only when this activity instance
                    // changes, so recompositions pass the same function object.
                    impl.startReplaceGroup(-1019336720);
                    boolean changedThis = impl.changedInstance(this);
                    Object callback = impl.rememberedValue();
                    if (changedThis || callback == empty) {
                        callback = new ActivityFunction(this, (byte) 1);
                        impl.updateRememberedValue(callback);
                    }
                    lockCallback = (Function0) callback;
                } else {
                    // An empty group with its own key keeps the flag-off branch's slots apart from
                    // the flag-on branch.
                    impl.startReplaceGroup(-1019294096);
                }
                impl.endReplaceGroup();
                // Each startReplaceGroup call above is closed by an endReplaceGroup. The inner group ends before the
                // outer one.
                AppHost.Content(lockCallback, impl, 0, 0);
                impl.endReplaceGroup();
            } else if (Intrinsics.areEqual(value, AuthPhase.SIGNED_OUT)) {
                impl.startReplaceGroup(-1019225709);
                boolean changedThis = impl.changedInstance(this);
                Object signOutEffect = impl.rememberedValue();
                if (changedThis || signOutEffect == empty) {
                    signOutEffect = new SignedOutEffect(null, this);
                    impl.updateRememberedValue(signOutEffect);
                }
                // Keyed by Unit, the sign-out effect launches once when this branch enters
                // composition and again only if the branch leaves and returns.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) signOutEffect, impl, 0);
                // No lock callback is passed here.
                AppHost.Content(null, impl, 0, 1);
                impl.endReplaceGroup();
            } else {
                if (!(value instanceof AuthError)) {
                    throw new NoWhenBranchMatchedException();
                }
                impl.startReplaceGroup(-309964239);
                String message = ((AuthError) value).failure.getMessage();
                // A failure without a message is shown as an empty string instead of null.
                MessageText.show(message == null ? "" : message, impl, 48);
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = impl.endRestartGroup();
        // When collected state changes, the composer re-invokes this screen through the registered
        // ActivityContent with the same change flags.
        if (restartScope != null) {
            restartScope.updateScope(new ActivityContent(this, changed));
        }
    }
}
