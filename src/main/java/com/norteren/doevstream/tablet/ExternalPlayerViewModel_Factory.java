/*
 * Builds ExternalPlayerViewModel instances for dependency injection. create stores eight
 * providers. Each get call reads one value from every provider and passes the values to
 * newInstance in constructor order, so each call yields a new view model. newInstance can also be
 * called directly with ready values when no providers are involved.
 */
package com.norteren.doevstream.tablet;

import com.norteren.doevstream.core.network.api.TraktService;

import unnamed.AppPreferences;
import unnamed.AuthRepository2;
import unnamed.ProgressRepository;
import unnamed.WatchHistoryRepository;
import unnamed.TraktWatchedRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.WatchPositionRepository;
import unnamed.WatchPositionStore;

public final class ExternalPlayerViewModel_Factory implements Factory<ExternalPlayerViewModel> {
  /**
   * Provider names do not match their types here, and the next field is the same, so check the
   * type and argument position rather than the name when changing wiring.
   */
  private final Provider<WatchPositionStore> watchPositionRepositoryProvider;

  private final Provider<WatchPositionRepository> resumePositionResolverProvider;

  private final Provider<WatchHistoryRepository> watchHistoryRepositoryProvider;

  private final Provider<ProgressRepository> progressSyncRepoProvider;

  private final Provider<TraktService> traktServiceProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AuthRepository2> authRepoProvider;

  private final Provider<TraktWatchedRepository> traktWatchedRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private ExternalPlayerViewModel_Factory(
      Provider<WatchPositionStore> watchPositionRepositoryProvider,
      Provider<WatchPositionRepository> resumePositionResolverProvider,
      Provider<WatchHistoryRepository> watchHistoryRepositoryProvider,
      Provider<ProgressRepository> progressSyncRepoProvider,
      Provider<TraktService> traktServiceProvider, Provider<AppPreferences> prefsProvider,
      Provider<AuthRepository2> authRepoProvider,
      Provider<TraktWatchedRepository> traktWatchedRepositoryProvider) {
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
    // The eight get calls run in the order of the constructor parameters; each call builds a fresh
    // view model from whatever the providers return at that moment.
    return newInstance(watchPositionRepositoryProvider.get(), resumePositionResolverProvider.get(), watchHistoryRepositoryProvider.get(), progressSyncRepoProvider.get(), traktServiceProvider.get(), prefsProvider.get(), authRepoProvider.get(), traktWatchedRepositoryProvider.get());
  }

  public static ExternalPlayerViewModel_Factory create(
      Provider<WatchPositionStore> watchPositionRepositoryProvider,
      Provider<WatchPositionRepository> resumePositionResolverProvider,
      Provider<WatchHistoryRepository> watchHistoryRepositoryProvider,
      Provider<ProgressRepository> progressSyncRepoProvider,
      Provider<TraktService> traktServiceProvider, Provider<AppPreferences> prefsProvider,
      Provider<AuthRepository2> authRepoProvider,
      Provider<TraktWatchedRepository> traktWatchedRepositoryProvider) {
    // Each call returns a new factory; nothing is cached here.
    return new ExternalPlayerViewModel_Factory(watchPositionRepositoryProvider, resumePositionResolverProvider, watchHistoryRepositoryProvider, progressSyncRepoProvider, traktServiceProvider, prefsProvider, authRepoProvider, traktWatchedRepositoryProvider);
  }

  /**
   * Argument order must match the ExternalPlayerViewModel constructor exactly, because two
   * parameters have similar types and names.
   */
  public static ExternalPlayerViewModel newInstance(WatchPositionStore watchPositionRepository,
      WatchPositionRepository resumePositionResolver,
      WatchHistoryRepository watchHistoryRepository, ProgressRepository progressSyncRepo,
      TraktService traktService, AppPreferences prefs, AuthRepository2 authRepo,
      TraktWatchedRepository traktWatchedRepository) {
    return new ExternalPlayerViewModel(watchPositionRepository, resumePositionResolver, watchHistoryRepository, progressSyncRepo, traktService, prefs, authRepo, traktWatchedRepository);
  }
}
