package com.norteren.doevstream.tablet.ui;

import com.norteren.doevstream.core.network.api.StremioAddonService;
import com.norteren.doevstream.core.network.api.TmdbService;
import com.norteren.doevstream.tablet.trailer.TrailerExtractor;
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage;
import com.google.gson.Gson;

import unnamed.CertificationRepository;
import unnamed.ValueProvider;
import unnamed.MyListRepository;
import unnamed.WatchProfileRepository;
import unnamed.WatchPositionRepository;
import unnamed.AppPreferences;
import unnamed.Invoker;
import unnamed.TraktWatchedRepository;
import unnamed.PrimaryFetcher;
import unnamed.AuthRepository2;
import unnamed.TraktSyncManager;
import unnamed.ScopeProvider2;
import com.norteren.doevstream.core.data.repository.TrailerFailureRepository;

/**
 * Builds a TvDetailViewModel from seventeen providers. All seventeen dependency types differ, so
 * passing arguments in the wrong order fails to compile rather than silently swapping
 * dependencies.
 */
public final class TvDetailViewModel_Factory implements ValueProvider<TvDetailViewModel> {
  private final ValueProvider<PrimaryFetcher> profileScopedAddonsProvider;

  private final ValueProvider<WatchPositionRepository> resumePositionResolverProvider;

  private final ValueProvider<ScopeProvider2> watchHistoryRepositoryProvider;

  private final ValueProvider<MyListRepository> myListRepositoryProvider;

  private final ValueProvider<StremioAddonService> serviceProvider;

  private final ValueProvider<TmdbService> tmdbServiceProvider;

  private final ValueProvider<Gson> gsonProvider;

  private final ValueProvider<TraktSyncManager> traktRepositoryProvider;

  private final ValueProvider<TraktWatchedRepository> traktWatchedRepositoryProvider;

  private final ValueProvider<AppPreferences> appPreferencesProvider;

  private final ValueProvider<TrailerExtractor> trailerExtractorProvider;

  private final ValueProvider<Invoker> myListSyncRepoProvider;

  private final ValueProvider<AuthRepository2> authRepoProvider;

  private final ValueProvider<ActiveProfileLanguage> activeProfileLanguageProvider;

  private final ValueProvider<TrailerFailureRepository> trailerFailureRepositoryProvider;

  private final ValueProvider<WatchProfileRepository> watchProfileRepositoryProvider;

  private final ValueProvider<CertificationRepository> contentRatingRepositoryProvider;

  /**
   * The constructor is private, so create() is the only way in. Unlike the no-argument factories,
   * each create() call returns a new factory instead of a shared instance.
   */
  private TvDetailViewModel_Factory(
      ValueProvider<PrimaryFetcher> profileScopedAddonsProvider,
      ValueProvider<WatchPositionRepository> resumePositionResolverProvider,
      ValueProvider<ScopeProvider2> watchHistoryRepositoryProvider,
      ValueProvider<MyListRepository> myListRepositoryProvider,
      ValueProvider<StremioAddonService> serviceProvider,
      ValueProvider<TmdbService> tmdbServiceProvider, ValueProvider<Gson> gsonProvider,
      ValueProvider<TraktSyncManager> traktRepositoryProvider,
      ValueProvider<TraktWatchedRepository> traktWatchedRepositoryProvider,
      ValueProvider<AppPreferences> appPreferencesProvider,
      ValueProvider<TrailerExtractor> trailerExtractorProvider,
      ValueProvider<Invoker> myListSyncRepoProvider,
      ValueProvider<AuthRepository2> authRepoProvider,
      ValueProvider<ActiveProfileLanguage> activeProfileLanguageProvider,
      ValueProvider<TrailerFailureRepository> trailerFailureRepositoryProvider,
      ValueProvider<WatchProfileRepository> watchProfileRepositoryProvider,
      ValueProvider<CertificationRepository> contentRatingRepositoryProvider) {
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
    // Every call resolves all seventeen providers left to right and then builds a new view model.
    // Whether a dependency is shared between view models depends only on the provider passed in.
    // If any provider throws, no view model is built and the providers after it are not called.
    return newInstance(profileScopedAddonsProvider.get(), resumePositionResolverProvider.get(), watchHistoryRepositoryProvider.get(), myListRepositoryProvider.get(), serviceProvider.get(), tmdbServiceProvider.get(), gsonProvider.get(), traktRepositoryProvider.get(), traktWatchedRepositoryProvider.get(), appPreferencesProvider.get(), trailerExtractorProvider.get(), myListSyncRepoProvider.get(), authRepoProvider.get(), activeProfileLanguageProvider.get(), trailerFailureRepositoryProvider.get(), watchProfileRepositoryProvider.get(), contentRatingRepositoryProvider.get());
  }

  /**
   * No null checks here. A null provider is only noticed as a NullPointerException on the first
   * get().
   */
  public static TvDetailViewModel_Factory create(
      ValueProvider<PrimaryFetcher> profileScopedAddonsProvider,
      ValueProvider<WatchPositionRepository> resumePositionResolverProvider,
      ValueProvider<ScopeProvider2> watchHistoryRepositoryProvider,
      ValueProvider<MyListRepository> myListRepositoryProvider,
      ValueProvider<StremioAddonService> serviceProvider,
      ValueProvider<TmdbService> tmdbServiceProvider, ValueProvider<Gson> gsonProvider,
      ValueProvider<TraktSyncManager> traktRepositoryProvider,
      ValueProvider<TraktWatchedRepository> traktWatchedRepositoryProvider,
      ValueProvider<AppPreferences> appPreferencesProvider,
      ValueProvider<TrailerExtractor> trailerExtractorProvider,
      ValueProvider<Invoker> myListSyncRepoProvider,
      ValueProvider<AuthRepository2> authRepoProvider,
      ValueProvider<ActiveProfileLanguage> activeProfileLanguageProvider,
      ValueProvider<TrailerFailureRepository> trailerFailureRepositoryProvider,
      ValueProvider<WatchProfileRepository> watchProfileRepositoryProvider,
      ValueProvider<CertificationRepository> contentRatingRepositoryProvider) {
    return new TvDetailViewModel_Factory(profileScopedAddonsProvider, resumePositionResolverProvider, watchHistoryRepositoryProvider, myListRepositoryProvider, serviceProvider, tmdbServiceProvider, gsonProvider, traktRepositoryProvider, traktWatchedRepositoryProvider, appPreferencesProvider, trailerExtractorProvider, myListSyncRepoProvider, authRepoProvider, activeProfileLanguageProvider, trailerFailureRepositoryProvider, watchProfileRepositoryProvider, contentRatingRepositoryProvider);
  }

  /**
   * Builds a view model from explicit dependencies, skipping the providers. Nulls pass straight
   * through to the TvDetailViewModel constructor unchecked.
   */
  public static TvDetailViewModel newInstance(PrimaryFetcher profileScopedAddons,
      WatchPositionRepository resumePositionResolver, ScopeProvider2 watchHistoryRepository,
      MyListRepository myListRepository, StremioAddonService service, TmdbService tmdbService,
      Gson gson, TraktSyncManager traktRepository, TraktWatchedRepository traktWatchedRepository,
      AppPreferences appPreferences, TrailerExtractor trailerExtractor, Invoker myListSyncRepo,
      AuthRepository2 authRepo, ActiveProfileLanguage activeProfileLanguage,
      TrailerFailureRepository trailerFailureRepository, WatchProfileRepository watchProfileRepository,
      CertificationRepository contentRatingRepository) {
    return new TvDetailViewModel(profileScopedAddons, resumePositionResolver, watchHistoryRepository, myListRepository, service, tmdbService, gson, traktRepository, traktWatchedRepository, appPreferences, trailerExtractor, myListSyncRepo, authRepo, activeProfileLanguage, trailerFailureRepository, watchProfileRepository, contentRatingRepository);
  }
}
