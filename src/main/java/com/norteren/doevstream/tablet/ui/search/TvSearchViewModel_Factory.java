/*
 * Supplies TvSearchViewModel objects to Dagger. create() keeps nine raw providers, and get() pulls
 * one value from each, casts it to the matching constructor parameter type and forwards all nine
 * through newInstance to the constructor. Every get() builds a new view model; any sharing of the
 * dependencies is up to the providers.
 */
package com.norteren.doevstream.tablet.ui.search;

import android.content.Context;

import com.norteren.doevstream.core.network.api.StremioAddonService;
import com.norteren.doevstream.core.network.api.TmdbService;
import com.google.gson.Gson;

import unnamed.CertificationRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.TmdbDetailsLoader;
import unnamed.WatchProfileRepository;
import unnamed.AppPreferences;
import unnamed.PrimaryFetcher;

public final class TvSearchViewModel_Factory implements Factory<TvSearchViewModel> {
  private final Provider appContextProvider;

  /**
   * Must yield a StremioAddonService; the field name does not say so, only the cast in get() does.
   */
  private final Provider serviceProvider;

  /**
   * Its value is cast to PrimaryFetcher in get() and passed as the profileScopedAddons argument.
   */
  private final Provider profileScopedAddonsProvider;

  private final Provider gsonProvider;

  /**
   * Must yield a TmdbDetailsLoader, which is what the fifth constructor argument receives, despite
   * the field's name.
   */
  private final Provider contentLocalizationRepositoryProvider;

  private final Provider appPreferencesProvider;

  private final Provider watchProfileRepositoryProvider;

  private final Provider tmdbServiceProvider;

  /**
   * Must yield a CertificationRepository, the last constructor argument.
   */
  private final Provider contentRatingRepositoryProvider;

  /**
   * Private, reached only through create(); since every parameter is a raw Provider, a misordered
   * call compiles and fails only when get() casts.
   */
  private TvSearchViewModel_Factory(Provider appContextProvider,
      Provider serviceProvider,
      Provider profileScopedAddonsProvider, Provider gsonProvider,
      Provider contentLocalizationRepositoryProvider,
      Provider appPreferencesProvider,
      Provider watchProfileRepositoryProvider,
      Provider tmdbServiceProvider,
      Provider contentRatingRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.serviceProvider = serviceProvider;
    this.profileScopedAddonsProvider = profileScopedAddonsProvider;
    this.gsonProvider = gsonProvider;
    this.contentLocalizationRepositoryProvider = contentLocalizationRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.watchProfileRepositoryProvider = watchProfileRepositoryProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.contentRatingRepositoryProvider = contentRatingRepositoryProvider;
  }

  @Override
  public TvSearchViewModel get() {
    // All nine providers are read in argument order on every call; a provider yielding a type
    // other than its cast target throws ClassCastException here.
    return newInstance((Context) appContextProvider.get(), (StremioAddonService) serviceProvider.get(), (PrimaryFetcher) profileScopedAddonsProvider.get(), (Gson) gsonProvider.get(), (TmdbDetailsLoader) contentLocalizationRepositoryProvider.get(), (AppPreferences) appPreferencesProvider.get(), (WatchProfileRepository) watchProfileRepositoryProvider.get(), (TmdbService) tmdbServiceProvider.get(), (CertificationRepository) contentRatingRepositoryProvider.get());
  }

  public static TvSearchViewModel_Factory create(Provider appContextProvider,
      Provider serviceProvider,
      Provider profileScopedAddonsProvider, Provider gsonProvider,
      Provider contentLocalizationRepositoryProvider,
      Provider appPreferencesProvider,
      Provider watchProfileRepositoryProvider,
      Provider tmdbServiceProvider,
      Provider contentRatingRepositoryProvider) {
    return new TvSearchViewModel_Factory(appContextProvider, serviceProvider, profileScopedAddonsProvider, gsonProvider, contentLocalizationRepositoryProvider, appPreferencesProvider, watchProfileRepositoryProvider, tmdbServiceProvider, contentRatingRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the nine dependencies; it forwards them unchanged in
   * the same order.
   */
  public static TvSearchViewModel newInstance(Context appContext,
      StremioAddonService stremioAddonService, PrimaryFetcher profileScopedAddons, Gson gson,
      TmdbDetailsLoader contentLocalizationRepository, AppPreferences appPreferences,
      WatchProfileRepository watchProfileRepository, TmdbService tmdbService,
      CertificationRepository contentRatingRepository) {
    return new TvSearchViewModel(appContext, stremioAddonService, profileScopedAddons, gson, contentLocalizationRepository, appPreferences, watchProfileRepository, tmdbService, contentRatingRepository);
  }
}
