/*
 * Runs the player screen. onCreate blocks for an initial string, builds the Compose content from
 * it, keeps the window fullscreen and awake, and launches lifecycle-scoped coroutines. The
 * injected appPreferences and watchProfiles feed createPlayerState. The PlayerProgressViewModel is
 * created lazily on the first getViewModel call. The lazily computed ready flag and the
 * backgroundPlayback flow decide whether pausing or stopping leaves playback alone. Otherwise
 * stopRequested makes sure onPlayerExit runs only once between resumes. HomeScreenFlags'
 * playerOpen is true from onCreate until onDestroy. finishWithResult copies the launch extras and
 * the view model's outcome into the result intent.
 */
package com.norteren.doevstream.feature.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Locale;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ActivityCallback;
import unnamed.AppPreferences;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.BackPressCallback;
import unnamed.PlayerLocaleContent;
import unnamed.ContextAvailableListener;
import unnamed.DelayedAction;
import unnamed.HomeScreenFlags;
import unnamed.PipController;
import unnamed.PlayerCollectCoroutine;
import unnamed.PlayerProgressViewModel;
import kotlinx.coroutines.flow.Flow;
import unnamed.ServiceChecker;
import unnamed.PlayerLanguageResolver;
import unnamed.ViewModelSupplier;
import unnamed.WatchProfileRepository;

/** Hosts the player's Compose content. */
public final class PlayerActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public static final int unsetFlag = 0;

    /**
     * Volatile for the double-checked creation in componentManager().
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Must be assigned before createPlayerState runs, which throws while either this or
     * watchProfiles is still null.
     */
    public AppPreferences appPreferences;
    public WatchProfileRepository watchProfiles;

    /** Only created in onCreate when picture-in-picture may be used. */
    public PipController pipHelper;

    /** Set once the player was told to exit for the current pause; cleared on resume. */
    public boolean stopRequested;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    // Captured at construction and applied in attachBaseContext.
    public final Locale locale = Locale.getDefault();

    public final ViewModelLazy viewModelLazy;
    public final Lazy ready;
    /**
     * Starts false; while it is true and the ready flag is false, onPause and onStop return
     * without stopping the player.
     */
    public final MutableStateFlow backgroundPlayback;

    public PlayerActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this));
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, (byte) 0);
        // ViewModelLazy takes the store, factory and extras producers in that order, so the
        // supplier built first (factoryProducer) fills the middle slot; nothing is created until
        // getValue is called.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerProgressViewModel.class),
                new ViewModelSupplier(this, (byte) 1), factoryProducer, new ViewModelSupplier(this, (byte) 2));
        ActivityCallback readyInitializer = new ActivityCallback(this, (byte) 0);
        // The initializer runs on the first getValue call, and later reads return that same
        // Boolean.
        ready = LazyKt.lazy(readyInitializer);
        backgroundPlayback = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override public final void attachBaseContext(Context baseContext) {
        // Copying keeps the base context's own configuration object unchanged; only the copy gets
        // the locale captured when this activity was constructed.
        Configuration overrideConfiguration = new Configuration(baseContext.getResources().getConfiguration());
        overrideConfiguration.setLocale(locale);
        super.attachBaseContext(baseContext.createConfigurationContext(overrideConfiguration));
    }

    /**
     * Double-checked, so only one ActivityComponentManager is ever stored even if two threads call
     * this at once.
     */
    @Override public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final Flow createPlayerState() {
        AppPreferences prefs = this.appPreferences;
        if (prefs == null) {
            // This call throws when the field was never injected; the throw null below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        WatchProfileRepository profiles = this.watchProfiles;
        if (profiles == null) {
            Intrinsics.throwUninitializedPropertyAccessException("watchProfiles");
            throw null;
        }
        // combine emits only after every one of the three flows has emitted once, then again on
        // any change, passing the latest values to PlayerLanguageResolver.
        return FlowKt.combine(
                prefs.getSubtitleFlow(),
                prefs.getActiveProfileIdFlow(),
                FlowKt.asStateFlow(profiles.getProfiles()),
                new PlayerLanguageResolver(null, this));
    }

    /** Hands the played item and its outcome back to the caller and finishes. */
    public final void finishWithResult() {
        Intent intent = new Intent();
        // A missing type or contentId becomes an empty string, and missing season or episode
        // becomes 0; launch_source is copied even when null.
        String type = getIntent().getStringExtra("type");
        intent.putExtra("result_type", type == null ? "" : type);
        String contentId = getIntent().getStringExtra("contentId");
        intent.putExtra("result_id", contentId != null ? contentId : "");
        intent.putExtra("result_season", getIntent().getIntExtra("season", 0));
        intent.putExtra("result_episode", getIntent().getIntExtra("episode", 0));
        intent.putExtra("launch_source", getIntent().getStringExtra("launch_source"));
        // Reading the view model here creates it if it has not been used yet.
        intent.putExtra("result_finished", getViewModel().finished);
        intent.putExtra("result_completed_count", getViewModel().completedCount);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory so view models with injected
        // constructors can be built.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final PlayerProgressViewModel getViewModel() {
        return (PlayerProgressViewModel) viewModelLazy.getValue();
    }

    /**
     * Called from onCreate, onResume and whenever the window regains focus, so the bars are hidden
     * again each time.
     */
    public final void applyFullscreen() {
        Window window = this.getWindow();
        // WindowInsetsControllerCompat picks its implementation by API level: 35 and up, 30 to 34,
        // and anything older; the bars are hidden before the swipe behaviour is set.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public final void onCreateInternal(Bundle bundle) {
        // The saved-state holder is checked only after super.onCreate, once default view-model
        // creation extras exist.
        super.onCreate(bundle);
        if (this.componentManager().getSavedStateHandleHolder().isInvalid()) this.componentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
    }

    @Override public final void onCreate(Bundle savedBundle) {
        this.onCreateInternal(savedBundle);
        // Reset to false in onDestroy.
        HomeScreenFlags.INSTANCE.getPlayerOpen().setValue(true);
        // The PiP helper exists only when ServiceChecker.isTelevision is false and the device has
        // the PiP feature; otherwise it stays null, and onPause and onUserLeaveHint take the
        // non-PiP path.
        if (!ServiceChecker.isTelevision(this)
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            pipHelper = new PipController(this);
        }
        // An extra collector is launched only while the ready flag is false; the lifecycle scope
        // cancels it when the activity is destroyed.
        if (!(Boolean) this.ready.getValue()) {
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) new PlayerCollectCoroutine(this, null, (byte) 0));
        }
        // Force landscape playback when the caller asks for it.
        if (this.getIntent().getBooleanExtra("landscape", false))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Edge-to-edge, fullscreen, and the screen kept awake.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The short-edges cutout mode field exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        applyFullscreen();
        // Tied to this lifecycle owner, so the callback is active only while the activity is at
        // least started.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 2));
        // Blocks until the initial value is available, then sets the Compose content.
        PlayerCollectCoroutine initialLoad = new PlayerCollectCoroutine(this, null, (byte) 3);
        String initial;
        // An InterruptedException is rethrown unchecked, so an interrupted wait makes onCreate
        // fail.
        try { initial = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, initialLoad); } catch (InterruptedException e) { throw new RuntimeException(e); }
        PlayerLocaleContent content = new PlayerLocaleContent(initial, this);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1907888964, true, content));
        // Launched after setContent, so this collector starts once the content is already set.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new PlayerCollectCoroutine(this, null, (byte) 2));
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Matches the holder setup done in onCreateInternal.
        this.componentManager().getSavedStateHandleHolder().clear();
        HomeScreenFlags.INSTANCE.getPlayerOpen().setValue(false);
    }

    @Override public final void onPause() {
        super.onPause();
        // False when there is no PiP helper or the activity is finishing; in either case the
        // player is told to exit right away.
        boolean pipEligible = this.pipHelper != null && !this.isFinishing();

        if (pipEligible) {
            if (!(Boolean) this.ready.getValue() && (Boolean) this.backgroundPlayback.getValue()) {
                return;
            }
            // Give the window a moment to settle before acting on the pause.
            this.getWindow().getDecorView()
                    .postDelayed(new DelayedAction(this, (byte) 24), 400L);
            // stopRequested stays false on this path, so a later onStop still runs its own checks.
            return;
        }
        // Set before onPlayerExit so that the onStop that follows does not call it a second time.
        this.stopRequested = true;
        this.getViewModel().onPlayerExit();
    }

    @Override public final void onResume() {
        super.onResume();
        this.stopRequested = false;
        // Bars can reappear while the activity is paused, so fullscreen is applied again here.
        this.applyFullscreen();
    }

    @Override public final void onStop() {
        super.onStop();

        // Covers stops that onPause did not already handle; a finishing activity is skipped.
        if (!this.stopRequested && !this.isFinishing()) {
            // Same background-playback condition as onPause: playback is left running and
            // stopRequested is not set.
            if (!(Boolean) this.ready.getValue() && (Boolean) this.backgroundPlayback.getValue()) {
                return;
            }
            this.stopRequested = true;
            this.getViewModel().onPlayerExit();
        }
    }

    @Override public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (pipHelper != null) {
            // Only devices that got a helper in onCreate try to enter picture-in-picture when the
            // user leaves.
            pipHelper.enterPipOnLeave();
        }
    }

    // Re-applies fullscreen whenever the window regains focus.
    @Override public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            this.applyFullscreen();
        }
    }
}
