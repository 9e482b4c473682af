/*
 * Builds TvPairingViewModel instances for Dagger. Each get() takes a context and a pairing
 * repository from the two providers given to create(), casts them and passes them to
 * newInstance(), so every call yields a new view model.
 */
package com.norteren.doevstream.tablet.ui.auth;

import android.content.Context;

import unnamed.DevicePairingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvPairingViewModel_Factory implements Factory<TvPairingViewModel> {
    private final Provider appContextProvider;
    private final Provider repoProvider;

    /**
     * Both arguments are raw Provider, so swapping them compiles and fails only at the casts in
     * get().
     */
    private TvPairingViewModel_Factory(Provider appContextProvider, Provider repoProvider) {
        this.appContextProvider = appContextProvider;
        this.repoProvider = repoProvider;
    }

    public static TvPairingViewModel_Factory create(Provider appContextProvider, Provider repoProvider) {
        return new TvPairingViewModel_Factory(appContextProvider, repoProvider);
    }

    public static TvPairingViewModel newInstance(Context appContext, DevicePairingRepository repo) {
        return new TvPairingViewModel(appContext, repo);
    }

    @Override
    public TvPairingViewModel get() {
        TvPairingViewModel instance = newInstance((Context) appContextProvider.get(), (DevicePairingRepository) repoProvider.get());
        return instance;
    }
}
