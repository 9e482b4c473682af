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
import unnamed.AuthUiState;
import unnamed.Authenticated;
import unnamed.DeepLinkCoordinator;
import unnamed.MessageText;
import unnamed.PlaybackViewModel;
import unnamed.ProfileFlagsModel;
import unnamed.SwitchingSuspendLambda;
import unnamed.TvLauncher;
import unnamed.aj8;
import unnamed.aw5;
import unnamed.b09;
import unnamed.br;
import unnamed.c09;
import unnamed.cr;
import unnamed.d09;
import unnamed.df6;
import unnamed.dr;
import unnamed.eq7;
import unnamed.fq2;
import unnamed.fy0;
import unnamed.kh7;
import unnamed.lr8;
import unnamed.mh6;
import unnamed.nh7;
import unnamed.oi7;
import unnamed.pg2;
import unnamed.pp2;
import unnamed.rp8;
import unnamed.sz0;
import unnamed.t71;
import unnamed.ux0;
import unnamed.uz0;
import unnamed.vj3;
import unnamed.yf8;
import unnamed.zk2;
import unnamed.zr2;

/**
 * Hilt activity that builds its component manager on first use. The fields below are set after
 * construction, so each one is null-checked before use.
 */
public final class MainActivity extends dr implements GeneratedComponentManagerHolder {
    public static final int $stable;

    public volatile ActivityComponentManager componentManager;

    public final eq7 viewModelLazy;

    public AppPreferences dependencyHolder;

    /**
     * Handles deep links from the launch intent and from later intents.
     */
    public DeepLinkCoordinator deepLinkCoordinator;

    public ProfileFlagsModel activeProfileFlags;

    public final Object componentManagerLock;

    public boolean injected;

    static {
        $stable = 0;
    }

    public MainActivity() {
        // Registered in the constructor so the provider exists before onCreate restores saved
        // state.
        getSavedStateRegistry().c("androidx:appcompat", new br(this));
        // Both listeners run once the context is available, before the body of onCreate.
        addOnContextAvailableListener(new cr(this, (byte) 0));
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new cr(this, (byte) 1));
        ActivityFunction factory = new ActivityFunction(this, (byte) 0);
        viewModelLazy = new eq7(factory);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The field is volatile, so this unlocked read sees a fully built manager. The second
        // check under the lock stops two threads from each creating one.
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
    public final lr8 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply its own ViewModels; other ViewModels fall
        // back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate. It is paired with clearSavedStateHandleHolders in onDestroy.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInternal(savedInstanceState);
        // On TV, hand off to the TV activity and finish this one.
        if (savedInstanceState == null && TvLauncher.isTelevision(this)) {
            // Only on first creation: a recreated activity (non-null saved state) stays here. The
            // launch intent is forwarded unchanged.
            TvLauncher.startTvActivity(this, getIntent());
            finish();
            // Returning skips deep-link handling and content setup for this finishing activity.
            return;
        }
        DeepLinkCoordinator deepLinkCoordinator = this.deepLinkCoordinator;
        // If the field was never set, this ends in an exception rather than a call on null.
        if (deepLinkCoordinator == null) {
            vj3.a0("deepLinkCoordinator");
            throw null;
        }
        deepLinkCoordinator.handle(getIntent());
        // Draw behind the status and navigation bars and make both transparent.
        rp8.b(getWindow(), false);
        // Colour 0 is fully transparent.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        aw5 keyboardController = new aw5(decorView);
        // API 35 and up, 30 to 34, and below 30 each get their own controller class around the
        // same window and view.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new d09(window, keyboardController) : sdk >= 30 ? new c09(window, keyboardController) : new b09(window, keyboardController)).b();
        ActivityContent content = new ActivityContent(this, (byte) 0);
        ux0.a(this, new fy0(391017783, content, true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases what onCreateInternal set up.
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one, not the launch
        // intent.
        setIntent(intent);
        DeepLinkCoordinator deepLinkCoordinator = this.deepLinkCoordinator;
        if (deepLinkCoordinator == null) {
            vj3.a0("deepLinkCoordinator");
            throw null;
        }
        deepLinkCoordinator.handle(intent);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        ((PlaybackViewModel) viewModelLazy.getValue()).getController().onUserLeaveHint();
    }

    /**
     * Renders the screen that matches the current auth state.
     */
    public final void ContentScreen(uz0 composer, int changed) {
        zr2 impl = (zr2) composer;
        impl.b0(-1023785139);
        // The low bits record whether this activity changed. They are ORed with the incoming
        // changed flags and decide below whether the body runs.
        int dirty = (impl.h(this) ? 4 : 2) | changed;
        if (impl.R(dirty & 1, (dirty & 3) != 2)) {
            ProfileFlagsModel flags = this.activeProfileFlags;
            pp2 lockCallback = null;
            if (flags == null) {
                vj3.a0("activeProfileFlags");
                throw null;
            }
            df6 authStateFlow = flags.authState;
            kh7 authState = zk2.o(authStateFlow, authStateFlow.getValue(), impl, 0, 0);
            ProfileFlagsModel flags1 = this.activeProfileFlags;
            if (flags1 == null) {
                vj3.a0("activeProfileFlags");
                throw null;
            }
            nh7 truthFlow = flags1.truthFlow;
            kh7 truthState = zk2.o(truthFlow, truthFlow.getValue(), impl, 0, 0);
            Object remembered = impl.O();
            oi7 empty = sz0.a;
            // Created only when the slot read returns the empty marker, so later passes reuse the
            // same scope.
            if (remembered == empty) {
                remembered = yf8.C(impl);
                impl.j0(remembered);
            }
            t71 scope = (t71) remembered;
            boolean authenticated = (AuthUiState) authState.getValue() instanceof Authenticated;
            Boolean authenticatedKey = authenticated;
            // The effect is rebuilt when the authenticated flag flips or this activity changes.
            // Otherwise the stored one is reused.
            boolean invalid = impl.g(authenticated) | impl.h(this);
            Object effect = impl.O();
            if (invalid || effect == empty) {
                effect = new AuthStateEffect(authenticated, this, null);
                impl.j0(effect);
            }
            // Keyed on the authenticated flag, so the effect restarts only when that flag changes.
            yf8.j(impl, (fq2) effect, authenticatedKey);
            AuthUiState value = (AuthUiState) authState.getValue();
            // The four branches are CHECKING, Authenticated, SIGNED_OUT and AuthError.
            if (vj3.m(value, AuthPhase.CHECKING)) {
                impl.a0(-309980259);
                AuthCheckingScreen.Content(impl, 0);
                impl.p(false);
            } else if (vj3.m(value, Authenticated.INSTANCE)) {
                impl.a0(-309978266);
                // The lock callback is only passed while the flag is on.
                if ((Boolean) truthState.getValue()) {
                    impl.a0(-1019336720);
                    boolean changedThis = impl.h(this);
                    Object callback = impl.O();
                    if (changedThis || callback == empty) {
                        callback = new ActivityFunction(this, (byte) 1);
                        impl.j0(callback);
                    }
                    // When the flag is off, lockCallback stays null.
                    lockCallback = (pp2) callback;
                } else {
                    impl.a0(-1019294096);
                }
                impl.p(false);
                // Each a0 call above is closed by a p(false). The inner group ends before the
                // outer one.
                AppHost.Content(lockCallback, impl, 0, 0);
                impl.p(false);
            } else if (vj3.m(value, AuthPhase.SIGNED_OUT)) {
                impl.a0(-1019225709);
                boolean changedThis = impl.h(this);
                Object signOutEffect = impl.O();
                if (changedThis || signOutEffect == empty) {
                    signOutEffect = new SwitchingSuspendLambda((byte) 24, null, this);
                    impl.j0(signOutEffect);
                }
                yf8.j(impl, (fq2) signOutEffect, aj8.a);
                AppHost.Content(null, impl, 0, 1);
                impl.p(false);
            } else {
                if (!(value instanceof AuthError)) {
                    // Any state outside the four handled cases ends in an exception.
                    throw pg2.e(impl, -309981992, false);
                }
                impl.a0(-309964239);
                String message = ((AuthError) value).failure.message;
                // A failure with no message is shown as an empty string.
                MessageText.show(message == null ? "" : message, impl, 48);
                impl.p(false);
            }
        } else {
            impl.U();
        }
        mh6 restartScope = impl.t();
        if (restartScope != null) {
            restartScope.d = new ActivityContent(this, changed);
        }
    }
}
