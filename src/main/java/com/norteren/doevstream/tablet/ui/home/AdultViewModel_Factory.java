package com.norteren.doevstream.tablet.ui.home;

import unnamed.ValueProvider;
import unnamed.WatchProfileRepository;
import unnamed.AppPreferences;
import unnamed.CatalogRepository;

public final class AdultViewModel_Factory implements ValueProvider {
    private final ValueProvider appPreferencesProvider;
    private final ValueProvider catalogRepositoryProvider;
    private final ValueProvider watchProfileRepositoryProvider;

    /**
     * The order is catalog, preferences, profiles in every method. All three are ValueProvider, so
     * a swapped order compiles and fails only at the casts in get().
     */
    private AdultViewModel_Factory(ValueProvider catalogRepositoryProvider, ValueProvider appPreferencesProvider, ValueProvider watchProfileRepositoryProvider) {
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.watchProfileRepositoryProvider = watchProfileRepositoryProvider;
    }

    public static AdultViewModel_Factory create(ValueProvider catalogRepositoryProvider, ValueProvider appPreferencesProvider, ValueProvider watchProfileRepositoryProvider) {
        return new AdultViewModel_Factory(catalogRepositoryProvider, appPreferencesProvider, watchProfileRepositoryProvider);
    }

    public static AdultViewModel newInstance(CatalogRepository catalogRepository, AppPreferences appPreferences, WatchProfileRepository watchProfileRepository) {
        return new AdultViewModel(catalogRepository, appPreferences, watchProfileRepository);
    }

    @Override
    public AdultViewModel get() {
        // Each call reads all three providers and constructs a separate AdultViewModel. Nothing is
        // cached here.
        return newInstance((CatalogRepository) this.catalogRepositoryProvider.get(), (AppPreferences) this.appPreferencesProvider.get(), (WatchProfileRepository) this.watchProfileRepositoryProvider.get());
    }
}
