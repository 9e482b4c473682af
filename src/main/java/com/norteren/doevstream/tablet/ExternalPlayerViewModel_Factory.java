package com.norteren.doevstream.tablet;

import com.norteren.doevstream.core.network.api.TraktService;

import unnamed.AppPreferences;
import unnamed.AuthRepository2;
import unnamed.ProgressRepository;
import unnamed.ScopeProvider2;
import unnamed.TraktWatchedRepository;
import unnamed.ValueProvider;
import unnamed.WatchPositionRepository;
import unnamed.WatchPositionStore;

/**
 * Each call to get() builds a new ViewModel from fresh values drawn from every provider.
 */
public final class ExternalPlayerViewModel_Factory implements ValueProvider<ExternalPlayerViewModel> {
  /**
   * Each provider is named after the constructor parameter it feeds, not after the type it
   * supplies.
   */
  private final ValueProvider<WatchPositionStore> watchPositionRepositoryProvider;

  private final ValueProvider<WatchPositionRepository> resumePositionResolverProvider;

  private final ValueProvider<ScopeProvider2> watchHistoryRepositoryProvider;

  private final ValueProvider<ProgressRepository> progressSyncRepoProvider;

  private final ValueProvider<TraktService> traktServiceProvider;

  private final ValueProvider<AppPreferences> prefsProvider;

  private final ValueProvider<AuthRepository2> authRepoProvider;

  private final ValueProvider<TraktWatchedRepository> traktWatchedRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private ExternalPlayerViewModel_Factory(
      ValueProvider<WatchPositionStore> watchPositionRepositoryProvider,
      ValueProvider<WatchPositionRepository> resumePositionResolverProvider,
      ValueProvider<ScopeProvider2> watchHistoryRepositoryProvider,
      ValueProvider<ProgressRepository> progressSyncRepoProvider,
      ValueProvider<TraktService> traktServiceProvider, ValueProvider<AppPreferences> prefsProvider,
      ValueProvider<AuthRepository2> authRepoProvider,
      ValueProvider<TraktWatchedRepository> traktWatchedRepositoryProvider) {
    this.watchPositionRepositoryProvider = watchPositionRepositoryProvider;
    this.resumePositionResolverProvider = resumePositionResolverProvider;
    this.watchHistoryRepositoryProvider = watchHistoryRepositoryProvider;
    this.progressSyncRepoProvider = progressSyncRepoProvider;
    this.traktServiceProvider = traktServiceProvider;
    this.prefsProvider = prefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.traktWatchedRepositoryProvider = traktWatchedRepositoryProvider;
  }

  @Override
  public ExternalPlayerViewModel get() {
    // Providers are resolved in constructor order on every call, and nothing is cached here, so
    // sharing depends on how each provider is scoped.
    return newInstance(watchPositionRepositoryProvider.get(), resumePositionResolverProvider.get(), watchHistoryRepositoryProvider.get(), progressSyncRepoProvider.get(), traktServiceProvider.get(), prefsProvider.get(), authRepoProvider.get(), traktWatchedRepositoryProvider.get());
  }

  public static ExternalPlayerViewModel_Factory create(
      ValueProvider<WatchPositionStore> watchPositionRepositoryProvider,
      ValueProvider<WatchPositionRepository> resumePositionResolverProvider,
      ValueProvider<ScopeProvider2> watchHistoryRepositoryProvider,
      ValueProvider<ProgressRepository> progressSyncRepoProvider,
      ValueProvider<TraktService> traktServiceProvider, ValueProvider<AppPreferences> prefsProvider,
      ValueProvider<AuthRepository2> authRepoProvider,
      ValueProvider<TraktWatchedRepository> traktWatchedRepositoryProvider) {
    return new ExternalPlayerViewModel_Factory(watchPositionRepositoryProvider, resumePositionResolverProvider, watchHistoryRepositoryProvider, progressSyncRepoProvider, traktServiceProvider, prefsProvider, authRepoProvider, traktWatchedRepositoryProvider);
  }

  /**
   * Lets callers pass instances they already hold; the argument order must match the
   * ExternalPlayerViewModel constructor.
   */
  public static ExternalPlayerViewModel newInstance(WatchPositionStore watchPositionRepository,
      WatchPositionRepository resumePositionResolver,
      ScopeProvider2 watchHistoryRepository, ProgressRepository progressSyncRepo,
      TraktService traktService, AppPreferences prefs, AuthRepository2 authRepo,
      TraktWatchedRepository traktWatchedRepository) {
    return new ExternalPlayerViewModel(watchPositionRepository, resumePositionResolver, watchHistoryRepository, progressSyncRepo, traktService, prefs, authRepo, traktWatchedRepository);
  }
}
