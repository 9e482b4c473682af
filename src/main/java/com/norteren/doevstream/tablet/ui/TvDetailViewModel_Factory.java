/*
 * Builds TvDetailViewModel for Dagger from seventeen injected providers. create stores the
 * providers in a new factory. Each get call then resolves every provider and passes the results to
 * newInstance, which calls the view model constructor. Each stage passes its arguments by
 * position, so create, the constructor, get and newInstance must keep the same order. If a
 * constructor parameter is added or removed, the field, both parameter lists and the get call all
 * need the same change.
 */
package com.norteren.doevstream.tablet.ui;

import com.norteren.doevstream.core.network.api.StremioAddonService;
import com.norteren.doevstream.core.network.api.TmdbService;
import com.norteren.doevstream.tablet.trailer.TrailerExtractor;
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage;
import com.google.gson.Gson;

import unnamed.CertificationRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.MyListRepository;
import unnamed.WatchProfileRepository;
import unnamed.WatchPositionRepository;
import unnamed.AppPreferences;
import unnamed.MyListSyncRepository;
import unnamed.TraktWatchedRepository;
import unnamed.PrimaryFetcher;
import unnamed.AuthRepository2;
import unnamed.TraktSyncManager;
import unnamed.WatchHistoryRepository;
import com.norteren.doevstream.core.data.repository.TrailerFailureRepository;

public final class TvDetailViewModel_Factory implements Factory<TvDetailViewModel> {
  /**
   * Holds a PrimaryFetcher provider, despite the field name; its value goes first to the view
   * model.
   */
  private final Provider<PrimaryFetcher> profileScopedAddonsProvider;

  /**
   * Holds a WatchPositionRepository provider; its value is the second constructor argument.
   */
  private final Provider<WatchPositionRepository> resumePositionResolverProvider;

  private final Provider<WatchHistoryRepository> watchHistoryRepositoryProvider;

  private final Provider<MyListRepository> myListRepositoryProvider;

  private final Provider<StremioAddonService> serviceProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Holds a TraktSyncManager provider, not a repository; its value is the eighth argument.
   */
  private final Provider<TraktSyncManager> traktRepositoryProvider;

  private final Provider<TraktWatchedRepository> traktWatchedRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TrailerExtractor> trailerExtractorProvider;

  private final Provider<MyListSyncRepository> myListSyncRepoProvider;

  private final Provider<AuthRepository2> authRepoProvider;

  private final Provider<ActiveProfileLanguage> activeProfileLanguageProvider;

  private final Provider<TrailerFailureRepository> trailerFailureRepositoryProvider;

  private final Provider<WatchProfileRepository> watchProfileRepositoryProvider;

  /**
   * Holds a CertificationRepository provider; its value is the last, seventeenth argument.
   */
  private final Provider<CertificationRepository> contentRatingRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory; it only stores the
   * providers and resolves none of them.
   */
  private TvDetailViewModel_Factory(
      Provider<PrimaryFetcher> profileScopedAddonsProvider,
      Provider<WatchPositionRepository> resumePositionResolverProvider,
      Provider<WatchHistoryRepository> watchHistoryRepositoryProvider,
      Provider<MyListRepository> myListRepositoryProvider,
      Provider<StremioAddonService> serviceProvider,
      Provider<TmdbService> tmdbServiceProvider, Provider<Gson> gsonProvider,
      Provider<TraktSyncManager> traktRepositoryProvider,
      Provider<TraktWatchedRepository> traktWatchedRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TrailerExtractor> trailerExtractorProvider,
      Provider<MyListSyncRepository> myListSyncRepoProvider,
      Provider<AuthRepository2> authRepoProvider,
      Provider<ActiveProfileLanguage> activeProfileLanguageProvider,
      Provider<TrailerFailureRepository> trailerFailureRepositoryProvider,
      Provider<WatchProfileRepository> watchProfileRepositoryProvider,
      Provider<CertificationRepository> contentRatingRepositoryProvider) {
    this.profileScopedAddonsProvider = profileScopedAddonsProvider;
    this.resumePositionResolverProvider = resumePositionResolverProvider;
    this.watchHistoryRepositoryProvider = watchHistoryRepositoryProvider;
    this.myListRepositoryProvider = myListRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.gsonProvider = gsonProvider;
    this.traktRepositoryProvider = traktRepositoryProvider;
    this.traktWatchedRepositoryProvider = traktWatchedRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.trailerExtractorProvider = trailerExtractorProvider;
    this.myListSyncRepoProvider = myListSyncRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.activeProfileLanguageProvider = activeProfileLanguageProvider;
    this.trailerFailureRepositoryProvider = trailerFailureRepositoryProvider;
    this.watchProfileRepositoryProvider = watchProfileRepositoryProvider;
    this.contentRatingRepositoryProvider = contentRatingRepositoryProvider;
  }

  @Override
  public TvDetailViewModel get() {
    // Resolves the providers at request time, left to right in field order, rather than when the
    // factory is built. Each call builds a new view model. For example, two get calls make two
    // TvDetailViewModel objects, each from its own round of seventeen provider lookups.
    return newInstance(profileScopedAddonsProvider.get(), resumePositionResolverProvider.get(), watchHistoryRepositoryProvider.get(), myListRepositoryProvider.get(), serviceProvider.get(), tmdbServiceProvider.get(), gsonProvider.get(), traktRepositoryProvider.get(), traktWatchedRepositoryProvider.get(), appPreferencesProvider.get(), trailerExtractorProvider.get(), myListSyncRepoProvider.get(), authRepoProvider.get(), activeProfileLanguageProvider.get(), trailerFailureRepositoryProvider.get(), watchProfileRepositoryProvider.get(), contentRatingRepositoryProvider.get());
  }

  /**
   * Static entry point for generated wiring; it passes the seventeen providers unchanged to the
   * private constructor in the same order.
   */
  public static TvDetailViewModel_Factory create(
      Provider<PrimaryFetcher> profileScopedAddonsProvider,
      Provider<WatchPositionRepository> resumePositionResolverProvider,
      Provider<WatchHistoryRepository> watchHistoryRepositoryProvider,
      Provider<MyListRepository> myListRepositoryProvider,
      Provider<StremioAddonService> serviceProvider,
      Provider<TmdbService> tmdbServiceProvider, Provider<Gson> gsonProvider,
      Provider<TraktSyncManager> traktRepositoryProvider,
      Provider<TraktWatchedRepository> traktWatchedRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TrailerExtractor> trailerExtractorProvider,
      Provider<MyListSyncRepository> myListSyncRepoProvider,
      Provider<AuthRepository2> authRepoProvider,
      Provider<ActiveProfileLanguage> activeProfileLanguageProvider,
      Provider<TrailerFailureRepository> trailerFailureRepositoryProvider,
      Provider<WatchProfileRepository> watchProfileRepositoryProvider,
      Provider<CertificationRepository> contentRatingRepositoryProvider) {
    return new TvDetailViewModel_Factory(profileScopedAddonsProvider, resumePositionResolverProvider, watchHistoryRepositoryProvider, myListRepositoryProvider, serviceProvider, tmdbServiceProvider, gsonProvider, traktRepositoryProvider, traktWatchedRepositoryProvider, appPreferencesProvider, trailerExtractorProvider, myListSyncRepoProvider, authRepoProvider, activeProfileLanguageProvider, trailerFailureRepositoryProvider, watchProfileRepositoryProvider, contentRatingRepositoryProvider);
  }

  /**
   * Builds the view model straight from objects that are already resolved, with no Provider
   * involved, so a caller with all seventeen dependencies can skip the factory. The arguments go
   * to the TvDetailViewModel constructor in exactly this order.
   */
  public static TvDetailViewModel newInstance(PrimaryFetcher profileScopedAddons,
      WatchPositionRepository resumePositionResolver, WatchHistoryRepository watchHistoryRepository,
      MyListRepository myListRepository, StremioAddonService service, TmdbService tmdbService,
      Gson gson, TraktSyncManager traktRepository, TraktWatchedRepository traktWatchedRepository,
      AppPreferences appPreferences, TrailerExtractor trailerExtractor, MyListSyncRepository myListSyncRepo,
      AuthRepository2 authRepo, ActiveProfileLanguage activeProfileLanguage,
      TrailerFailureRepository trailerFailureRepository, WatchProfileRepository watchProfileRepository,
      CertificationRepository contentRatingRepository) {
    return new TvDetailViewModel(profileScopedAddons, resumePositionResolver, watchHistoryRepository, myListRepository, service, tmdbService, gson, traktRepository, traktWatchedRepository, appPreferences, trailerExtractor, myListSyncRepo, authRepo, activeProfileLanguage, trailerFailureRepository, watchProfileRepository, contentRatingRepository);
  }
}
