/*
 * Builds TvBillboardTrailerViewModel instances for Dagger from providers of a trailer extractor, a
 * TMDB service and app preferences. Each get() reads all three, casts them and passes them to
 * newInstance(), creating a new view model per call.
 */
package com.norteren.doevstream.tablet.ui.home;

import com.norteren.doevstream.core.network.api.TmdbService;
import com.norteren.doevstream.tablet.trailer.TrailerExtractor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.AppPreferences;

public final class TvBillboardTrailerViewModel_Factory implements Factory<TvBillboardTrailerViewModel> {
    private final Provider appPreferencesProvider;
    private final Provider tmdbServiceProvider;
    private final Provider trailerExtractorProvider;

    /**
     * The order is extractor, service, preferences in every method. All three are raw Provider, so
     * a swapped order compiles and fails only at the casts in get().
     */
    private TvBillboardTrailerViewModel_Factory(Provider trailerExtractorProvider, Provider tmdbServiceProvider, Provider appPreferencesProvider) {
        this.trailerExtractorProvider = trailerExtractorProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static TvBillboardTrailerViewModel_Factory create(Provider trailerExtractorProvider, Provider tmdbServiceProvider, Provider appPreferencesProvider) {
        return new TvBillboardTrailerViewModel_Factory(trailerExtractorProvider, tmdbServiceProvider, appPreferencesProvider);
    }

    /**
     * Skips the providers, for callers that already hold the three dependencies.
     */
    public static TvBillboardTrailerViewModel newInstance(TrailerExtractor trailerExtractor, TmdbService tmdbService, AppPreferences appPreferences) {
        return new TvBillboardTrailerViewModel(trailerExtractor, tmdbService, appPreferences);
    }

    @Override
    public TvBillboardTrailerViewModel get() {
        return newInstance((TrailerExtractor) this.trailerExtractorProvider.get(), (TmdbService) this.tmdbServiceProvider.get(), (AppPreferences) this.appPreferencesProvider.get());
    }
}
