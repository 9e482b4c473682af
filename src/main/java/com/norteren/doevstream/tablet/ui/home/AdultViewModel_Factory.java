/*
 * Builds AdultViewModel instances for Dagger from three providers: the catalog repository, app
 * preferences and the watch profile repository. create() is the only way to construct the factory.
 * Each get() call reads all three providers in order, casts the values and passes them to
 * newInstance(). That builds a new view model every time, so nothing is cached between calls.
 */
package com.norteren.doevstream.tablet.ui.home;

import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.WatchProfileRepository;
import unnamed.AppPreferences;
import unnamed.CatalogRepository;

public final class AdultViewModel_Factory implements Factory<AdultViewModel> {
    private final Provider appPreferencesProvider;
    private final Provider catalogRepositoryProvider;
    private final Provider watchProfileRepositoryProvider;

    /**
     * The order is catalog, preferences, profiles in every method. All three are Provider, so
     * a swapped order compiles and fails only at the casts in get().
     */
    private AdultViewModel_Factory(Provider catalogRepositoryProvider, Provider appPreferencesProvider, Provider watchProfileRepositoryProvider) {
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.watchProfileRepositoryProvider = watchProfileRepositoryProvider;
    }

    public static AdultViewModel_Factory create(Provider catalogRepositoryProvider, Provider appPreferencesProvider, Provider watchProfileRepositoryProvider) {
        return new AdultViewModel_Factory(catalogRepositoryProvider, appPreferencesProvider, watchProfileRepositoryProvider);
    }

    public static AdultViewModel newInstance(CatalogRepository catalogRepository, AppPreferences appPreferences, WatchProfileRepository watchProfileRepository) {
        return new AdultViewModel(catalogRepository, appPreferences, watchProfileRepository);
    }

    @Override
    public AdultViewModel get() {
        // Providers are read left to right, catalog first. The constructor stores whatever it is
        // given, so a null provider throws NullPointerException here rather than at create().
        return newInstance((CatalogRepository) this.catalogRepositoryProvider.get(), (AppPreferences) this.appPreferencesProvider.get(), (WatchProfileRepository) this.watchProfileRepositoryProvider.get());
    }
}
