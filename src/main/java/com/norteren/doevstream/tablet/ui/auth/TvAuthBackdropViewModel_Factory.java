package com.norteren.doevstream.tablet.ui.auth;

import com.norteren.doevstream.core.network.api.TmdbService;
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvAuthBackdropViewModel_Factory implements Factory<TvAuthBackdropViewModel> {
    private final Provider activeProfileLanguageProvider;
    private final Provider tmdbServiceProvider;

    /**
     * The order is TMDB service first, then language, here and in create(). Both are
     * Provider, so a swapped order compiles and fails only at the casts in get().
     */
    private TvAuthBackdropViewModel_Factory(Provider tmdbServiceProvider, Provider activeProfileLanguageProvider) {
        this.tmdbServiceProvider = tmdbServiceProvider;
        this.activeProfileLanguageProvider = activeProfileLanguageProvider;
    }

    public static TvAuthBackdropViewModel_Factory create(Provider tmdbServiceProvider, Provider activeProfileLanguageProvider) {
        return new TvAuthBackdropViewModel_Factory(tmdbServiceProvider, activeProfileLanguageProvider);
    }

    public static TvAuthBackdropViewModel newInstance(TmdbService tmdbService, ActiveProfileLanguage activeProfileLanguage) {
        return new TvAuthBackdropViewModel(tmdbService, activeProfileLanguage);
    }

    @Override
    public TvAuthBackdropViewModel get() {
        // Both providers are queried on each call, so every get() yields a fresh view model.
        return newInstance((TmdbService) this.tmdbServiceProvider.get(), (ActiveProfileLanguage) this.activeProfileLanguageProvider.get());
    }
}
