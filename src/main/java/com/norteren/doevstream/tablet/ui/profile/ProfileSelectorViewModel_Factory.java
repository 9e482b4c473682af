/*
 * Supplies ProfileSelectorViewModel objects to Dagger. create() records ten raw providers in a
 * fixed order, and get() draws one value from each, casts it to the matching constructor parameter
 * type and passes all ten to newInstance, which calls the constructor in that same order. The
 * providers are stored but not invoked until get() runs, so binding mismatches show up only then.
 * No state is shared between calls apart from what the providers themselves return.
 */
package com.norteren.doevstream.tablet.ui.profile;

import android.content.Context;

import com.norteren.doevstream.core.network.api.TmdbService;

import unnamed.WatchPositionStore;
import unnamed.AddonRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.MyListRepository;
import unnamed.WatchProfileRepository;
import unnamed.AppPreferences;
import unnamed.AuthRepository2;
import unnamed.WatchHistoryRepository;

public final class ProfileSelectorViewModel_Factory implements Factory<ProfileSelectorViewModel> {
  /**
   * Yields the Context passed as the first constructor argument.
   */
  private final Provider appContextProvider;

  private final Provider watchProfileRepoProvider;

  private final Provider appPreferencesProvider;

  private final Provider authRepoProvider;

  private final Provider tmdbServiceProvider;

  /**
   * Must yield an ActiveProfileLanguage, the type that ActiveProfileLanguage_Factory builds.
   */
  private final Provider activeProfileLanguageProvider;

  private final Provider watchHistoryRepoProvider;

  private final Provider myListRepoProvider;

  private final Provider watchPositionRepoProvider;

  private final Provider addonRepoProvider;

  /**
   * Private, so create() is the only way to get an instance; because every parameter is a raw
   * Provider, swapping two arguments still compiles and surfaces only when get() casts.
   */
  private ProfileSelectorViewModel_Factory(Provider appContextProvider,
      Provider watchProfileRepoProvider,
      Provider appPreferencesProvider,
      Provider authRepoProvider, Provider tmdbServiceProvider,
      Provider activeProfileLanguageProvider,
      Provider watchHistoryRepoProvider,
      Provider myListRepoProvider,
      Provider watchPositionRepoProvider,
      Provider addonRepoProvider) {
    this.appContextProvider = appContextProvider;
    this.watchProfileRepoProvider = watchProfileRepoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepoProvider = authRepoProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.activeProfileLanguageProvider = activeProfileLanguageProvider;
    this.watchHistoryRepoProvider = watchHistoryRepoProvider;
    this.myListRepoProvider = myListRepoProvider;
    this.watchPositionRepoProvider = watchPositionRepoProvider;
    this.addonRepoProvider = addonRepoProvider;
  }

  /**
   * Returns a new ProfileSelectorViewModel per call; whether its dependencies are shared between
   * calls depends only on the providers.
   */
  @Override
  public ProfileSelectorViewModel get() {
    // Each call queries all ten providers and builds a new view model. The casts set what must be
    // bound: watchHistoryRepoProvider must yield a WatchHistoryRepository, and watchPositionRepoProvider a
    // WatchPositionStore. Anything else throws ClassCastException here rather than at create().
    return newInstance((Context) appContextProvider.get(), (WatchProfileRepository) watchProfileRepoProvider.get(), (AppPreferences) appPreferencesProvider.get(), (AuthRepository2) authRepoProvider.get(), (TmdbService) tmdbServiceProvider.get(), (ActiveProfileLanguage) activeProfileLanguageProvider.get(), (WatchHistoryRepository) watchHistoryRepoProvider.get(), (MyListRepository) myListRepoProvider.get(), (WatchPositionStore) watchPositionRepoProvider.get(), (AddonRepository) addonRepoProvider.get());
  }

  /**
   * The parameter order is the contract: activeProfileLanguageProvider is sixth and
   * addonRepoProvider last, mirroring newInstance and the constructor.
   */
  public static ProfileSelectorViewModel_Factory create(Provider appContextProvider,
      Provider watchProfileRepoProvider,
      Provider appPreferencesProvider,
      Provider authRepoProvider, Provider tmdbServiceProvider,
      Provider activeProfileLanguageProvider,
      Provider watchHistoryRepoProvider,
      Provider myListRepoProvider,
      Provider watchPositionRepoProvider,
      Provider addonRepoProvider) {
    return new ProfileSelectorViewModel_Factory(appContextProvider, watchProfileRepoProvider, appPreferencesProvider, authRepoProvider, tmdbServiceProvider, activeProfileLanguageProvider, watchHistoryRepoProvider, myListRepoProvider, watchPositionRepoProvider, addonRepoProvider);
  }

  /**
   * Static, so callers already holding the ten dependencies can build the view model without
   * providers; it adds no checks and forwards the arguments unchanged.
   */
  public static ProfileSelectorViewModel newInstance(Context appContext,
      WatchProfileRepository watchProfileRepository, AppPreferences appPreferences,
      AuthRepository2 authRepository, TmdbService tmdbService,
      ActiveProfileLanguage activeProfileLanguage, WatchHistoryRepository watchHistoryRepository,
      MyListRepository myListRepository, WatchPositionStore watchPositionStore,
      AddonRepository addonRepository) {
    return new ProfileSelectorViewModel(appContext, watchProfileRepository, appPreferences, authRepository, tmdbService, activeProfileLanguage, watchHistoryRepository, myListRepository, watchPositionStore, addonRepository);
  }
}
