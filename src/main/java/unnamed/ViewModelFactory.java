/*
 * Builds one object per call to get, with the numeric providerId fixed at construction choosing
 * the case. Each constructor argument is pulled from the singleton component's providers and
 * passed straight into the constructor. The component supplies almost every dependency, and the
 * ViewModelMapModule contributes its holder field and, in one case, its own component's VPN store.
 * Nothing is cached here, so each get call constructs a fresh instance; whether the dependencies
 * themselves are shared depends on the providers.
 */
package unnamed;

import android.content.Context;

import com.norteren.doevstream.core.data.repository.TrailerFailureRepository;
import com.norteren.doevstream.core.database.DoevDatabase;
import com.norteren.doevstream.core.network.api.StremioAddonService;
import com.norteren.doevstream.core.network.api.TmdbService;
import com.norteren.doevstream.core.network.api.TraktService;
import com.norteren.doevstream.tablet.ExternalPlayerViewModel;
import com.norteren.doevstream.tablet.trailer.TrailerExtractor;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.account.TvDevicesViewModel;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvAuthBackdropViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvPairingViewModel;
import com.norteren.doevstream.tablet.ui.home.AdultViewModel;
import com.norteren.doevstream.tablet.ui.home.MyStuffAddonsViewModel;
import com.norteren.doevstream.tablet.ui.home.TvBillboardTrailerViewModel;
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage;
import com.norteren.doevstream.tablet.ui.profile.KidsLockViewModel;
import com.norteren.doevstream.tablet.ui.profile.LocaleViewModel;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;
import com.norteren.doevstream.tablet.ui.search.TvSearchViewModel;
import com.norteren.doevstream.tablet.util.TvDeepLinkCoordinator;
import com.norteren.doevstream.tablet.util.TvDeepLinkViewModel;
import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;
import okhttp3.OkHttpClient;

public final class ViewModelFactory implements Provider<Object> {
    /**
     * Source of nearly all dependencies: each case reads a named provider field and casts the
     * result of get to the parameter type, so a provider yielding another type fails with
     * ClassCastException at that cast.
     */
    public final SingletonComponentImpl componentImpl;
    /**
     * Selects the case in get; it is a byte, so only ids that survive the narrowing cast reach
     * their intended case.
     */
    public final byte providerId;
    /**
     * Consulted only by cases 15, 16 and 39, for its holder field and for its component's VPN
     * store provider.
     */
    public final ViewModelMapModule moduleImpl;

    /**
     * Narrows providerId from int to byte: values 0 to 49 pass unchanged, but 200 becomes -56 and
     * 256 becomes 0, so callers must stay within byte range.
     */
    public ViewModelFactory(SingletonComponentImpl singletonComponent, ViewModelMapModule moduleImpl, int providerId) {
        this.componentImpl = singletonComponent;
        this.moduleImpl = moduleImpl;
        this.providerId = ((byte) providerId);
    }

    /**
     * Java evaluates arguments left to right, so providers are asked in parameter order. Every
     * call returns a newly constructed object. The default arm, though listed first, handles only
     * ids no case names, such as 34, negatives or anything above 49, and throws AssertionError
     * carrying the byte id.
     */
    @Override
    public final Object get() {
        return switch (this.providerId) {
            default -> throw new AssertionError(this.providerId);
            // Context comes from the static provideContext call on the component's application
            // context module rather than from a provider field, and every case taking a Context
            // uses that same call. The two addon repositories have different types and come from
            // separate providers.
            case 0 ->
                    new AddonSyncer(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (AddonRepository) this.componentImpl.addonRepositoryProvider.get(), (AddonRepository2) this.componentImpl.addonRepository2Provider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (AddonSyncManager) this.componentImpl.addonSyncManagerProvider.get());
            // The only case that reads catalogSettingsProvider; it also needs catalog data and
            // preferences.
            case 1 ->
                    new CatalogBuilder((CatalogRepository) this.componentImpl.catalogRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (CatalogSettings) this.componentImpl.catalogSettingsProvider.get());
            // Takes the same three dependencies, in the same order, as case 28.
            case 2 ->
                    new AdultViewModel((CatalogRepository) this.componentImpl.catalogRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get());
            // Cases 3, 4 and 11 build three different types from the single
            // authRepository2Provider dependency.
            case 3 ->
                    new AuthViewModel((AuthRepository2) this.componentImpl.authRepository2Provider.get());
            case 4 ->
                    new AuthViewModel3((AuthRepository2) this.componentImpl.authRepository2Provider.get());
            // Takes the same TmdbService and ActiveProfileLanguage pair, in the same order, as
            // case 40.
            case 5 ->
                    new AccountBackdropViewModel((TmdbService) this.componentImpl.tmdbServiceProvider.get(), (ActiveProfileLanguage) this.componentImpl.activeProfileLanguageProvider.get());
            case 6 ->
                    new CategoriesViewModel((CatalogRepository) this.componentImpl.catalogRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            // Order matters for the two String parameters: stringProvider feeds the first and
            // extraStringProvider the second. Swapping them would still compile because both are
            // cast to String, unlike the distinctly typed arguments where a reorder fails to
            // compile.
            case 7 ->
                    new DetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (StremioAddonService) this.componentImpl.stremioAddonServiceProvider.get(), (PrimaryFetcher) this.componentImpl.primaryFetcherProvider.get(), (MyListRepository) this.componentImpl.myListRepositoryProvider.get(), (Gson) this.componentImpl.gsonProvider.get(), (String) this.componentImpl.stringProvider.get(), (String) this.componentImpl.extraStringProvider.get(), (MyListSyncRepository) this.componentImpl.myListSyncRepositoryProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (TmdbDetailsLoader) this.componentImpl.tmdbDetailsLoaderProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (TraktWatchedRepository) this.componentImpl.traktWatchedRepositoryProvider.get(), (TraktSyncManager) this.componentImpl.traktSyncManagerProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            // The offline profile store is used only here and in case 29.
            case 8 ->
                    new WatchHistory((DownloadRepository) this.componentImpl.downloadRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (OfflineProfileStore) this.componentImpl.offlineProfileStoreProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            // Cases 9 and 10 begin with the same download repository and download settings pair;
            // case 10 adds the watch position store and preferences.
            case 9 ->
                    new SessionViewModel((DownloadRepository) this.componentImpl.downloadRepositoryProvider.get(), (DownloadSettings) this.componentImpl.downloadSettingsProvider.get());
            case 10 ->
                    new DevicePairingViewModel((DownloadRepository) this.componentImpl.downloadRepositoryProvider.get(), (DownloadSettings) this.componentImpl.downloadSettingsProvider.get(), (WatchPositionStore) this.componentImpl.watchPositionStoreProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get());
            case 11 ->
                    new EmailCodeViewModel((AuthRepository2) this.componentImpl.authRepository2Provider.get());
            // The only case that receives the OkHttpClient, fetched from okHttpClientProvider,
            // alongside the addon service and the primary fetcher.
            case 12 ->
                    new StreamRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (StremioAddonService) this.componentImpl.stremioAddonServiceProvider.get(), (PrimaryFetcher) this.componentImpl.primaryFetcherProvider.get(), (WatchHistoryRepository) this.componentImpl.watchHistoryRepositoryProvider.get(), (OkHttpClient) this.componentImpl.okHttpClientProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            // The watch position store and the watch position repository come from separate
            // providers and fill the first two parameters in that order.
            case 13 ->
                    new ExternalPlayerViewModel((WatchPositionStore) this.componentImpl.watchPositionStoreProvider.get(), (WatchPositionRepository) this.componentImpl.watchPositionRepositoryProvider.get(), (WatchHistoryRepository) this.componentImpl.watchHistoryRepositoryProvider.get(), (ProgressRepository) this.componentImpl.progressRepositoryProvider.get(), (TraktService) this.componentImpl.traktServiceProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get(), (TraktWatchedRepository) this.componentImpl.traktWatchedRepositoryProvider.get());
            // The largest argument list here, with twenty-two dependencies. It is one of two
            // cases, with case 38, that take the ktor HttpClient. It is the only one taking the
            // WatchHistoryDao, the cwExcluded repository and the watchlist.
            case 14 ->
                    new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (CatalogRepository) this.componentImpl.catalogRepositoryProvider.get(), (HttpClient) this.componentImpl.httpClientProvider.get(), (TmdbService) this.componentImpl.tmdbServiceProvider.get(), (WatchHistoryRepository) this.componentImpl.watchHistoryRepositoryProvider.get(), (MyListRepository) this.componentImpl.myListRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (TraktService) this.componentImpl.traktServiceProvider.get(), (ProgressRepository) this.componentImpl.progressRepositoryProvider.get(), (MyListSyncRepository) this.componentImpl.myListSyncRepositoryProvider.get(), (WatchHistoryDao) this.componentImpl.watchHistoryDaoProvider.get(), (UserSettingsRepository) this.componentImpl.userSettingsRepositoryProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get(), (VolatileCache) this.componentImpl.volatileCacheProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (TmdbDetailsLoader) this.componentImpl.tmdbDetailsLoaderProvider.get(), (TraktWatchedRepository) this.componentImpl.traktWatchedRepositoryProvider.get(), (CwExcludedRepository) this.componentImpl.cwExcludedRepositoryProvider.get(), (TraktSyncManager) this.componentImpl.traktSyncManagerProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get(), (CacheHolder) this.componentImpl.cacheHolderProvider.get(), (Watchlist) this.componentImpl.watchlistProvider.get());
            // moduleImpl.holder is passed as a plain value, not fetched through a provider, in
            // second position after the context.
            case 15 ->
                    new InstallAddonViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), this.moduleImpl.holder, (AddonRepository) this.componentImpl.addonRepositoryProvider.get(), (AddonRepository2) this.componentImpl.addonRepository2Provider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get());
            // The VPN store is read through moduleImpl.component rather than componentImpl, and a
            // new one-element set over StoreStates.stateOf of that store is built on every call.
            case 16 ->
                    new PlaylistViewModel((IptvHandoffRepository) this.componentImpl.iptvHandoffRepositoryProvider.get(), (IptvImporter) this.componentImpl.iptvImporterProvider.get(), (IptvSync) this.componentImpl.iptvSyncProvider.get(), java.util.Collections.singleton(StoreStates.stateOf((VpnProfileStore) this.moduleImpl.component.vpnProfileStoreProvider.get())));
            // iptvImporterProvider is shared with cases 16 and 19.
            case 17 ->
                    new AuthRepositoryHolder(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (IptvImporter) this.componentImpl.iptvImporterProvider.get());
            // IptvSync alone; the same provider also serves cases 16, 19 and 48.
            case 18 ->
                    new SettingsViewModel((IptvSync) this.componentImpl.iptvSyncProvider.get());
            // channelMarkSyncProvider is shared with case 23, while epgSnapshotLoaderProvider is
            // read only here.
            case 19 ->
                    new IptvChannelViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (IptvImporter) this.componentImpl.iptvImporterProvider.get(), (ChannelMarkSync) this.componentImpl.channelMarkSyncProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (StremioAddonService) this.componentImpl.stremioAddonServiceProvider.get(), (IptvSync) this.componentImpl.iptvSyncProvider.get(), (EpgSnapshotLoader) this.componentImpl.epgSnapshotLoaderProvider.get());
            // Cases 20 and 21 take AccountRepository and AuthRepository2, two separate providers, in
            // that order.
            case 20 ->
                    new KidsLockViewModel((AccountRepository) this.componentImpl.accountRepositoryProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get());
            case 21 ->
                    new ProfilePinViewModel((AccountRepository) this.componentImpl.accountRepositoryProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get());
            // The only user of listSourceProvider.
            case 22 ->
                    new ListSourceViewModel((ListSource) this.componentImpl.listSourceProvider.get());
            // The only case using the live channel repository, the channel checker and the YouTube
            // live status checker providers.
            case 23 ->
                    new LiveTvViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (LiveChannelRepository) this.componentImpl.liveChannelRepositoryProvider.get(), (CatalogRepository) this.componentImpl.catalogRepositoryProvider.get(), (ChannelChecker) this.componentImpl.channelCheckerProvider.get(), (ChannelMarkSync) this.componentImpl.channelMarkSyncProvider.get(), (YouTubeLiveStatusChecker) this.componentImpl.youTubeLiveStatusCheckerProvider.get(), (StremioAddonService) this.componentImpl.stremioAddonServiceProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get());
            case 24 -> {
                // AppPreferences is fetched before WatchProfileRepository but passed after it, so
                // the providers are asked in a different order than the parameters. Inlining the
                // call into the constructor would change which provider is asked first.
                AppPreferences appPreferences = (AppPreferences) this.componentImpl.appPreferencesProvider.get();
                yield new FlowStateViewModel((WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), appPreferences);
            }
            // Cases 25 and 26 build different types from the same ActiveProfileLanguage provider.
            case 25 ->
                    new LocaleViewModel((ActiveProfileLanguage) this.componentImpl.activeProfileLanguageProvider.get());
            case 26 ->
                    new StateHolderBase((ActiveProfileLanguage) this.componentImpl.activeProfileLanguageProvider.get());
            // The catalog repository comes fourth here, after preferences and profiles, whereas
            // cases 2, 6 and 28 pass it first.
            case 27 ->
                    new MoviesShowsProvider((TmdbService) this.componentImpl.tmdbServiceProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (CatalogRepository) this.componentImpl.catalogRepositoryProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            case 28 ->
                    new MyStuffAddonsViewModel((CatalogRepository) this.componentImpl.catalogRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get());
            // offlineModeManagerProvider is used only here.
            case 29 ->
                    new DownloadsContext((OfflineModeManager) this.componentImpl.offlineModeManagerProvider.get(), (OfflineProfileStore) this.componentImpl.offlineProfileStoreProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get());
            // deviceInfoSourceProvider is read only here; devicePairingRepositoryProvider also
            // feeds case 45.
            case 30 ->
                    new AccountLinkViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (DeviceInfoSource) this.componentImpl.deviceInfoSourceProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get(), (DevicePairingRepository) this.componentImpl.devicePairingRepositoryProvider.get());
            // Reads trailerResolverProvider but casts the result to TrailerExtractor2, the same
            // type case 39 takes from trailerExtractor2Provider; the two cases draw that type from
            // two different provider fields.
            case 31 ->
                    new PhoneTrailerViewModel((TrailerExtractor2) this.componentImpl.trailerResolverProvider.get(), (TmdbService) this.componentImpl.tmdbServiceProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get());
            // The only case using responseProcessorProvider, and one of two, with case 14, that
            // take the CacheHolder.
            case 32 ->
                    new PlayerProgressViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (WatchHistoryRepository) this.componentImpl.watchHistoryRepositoryProvider.get(), (WatchPositionStore) this.componentImpl.watchPositionStoreProvider.get(), (WatchPositionRepository) this.componentImpl.watchPositionRepositoryProvider.get(), (TraktService) this.componentImpl.traktServiceProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (PrimaryFetcher) this.componentImpl.primaryFetcherProvider.get(), (StremioAddonService) this.componentImpl.stremioAddonServiceProvider.get(), (Gson) this.componentImpl.gsonProvider.get(), (ProgressRepository) this.componentImpl.progressRepositoryProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get(), (TraktWatchedRepository) this.componentImpl.traktWatchedRepositoryProvider.get(), (CacheHolder) this.componentImpl.cacheHolderProvider.get(), (ResponseProcessor) this.componentImpl.responseProcessorProvider.get());
            // addonRepositoryProvider is shared with cases 0 and 15.
            case 33 ->
                    new ProfileSelectorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get(), (TmdbService) this.componentImpl.tmdbServiceProvider.get(), (ActiveProfileLanguage) this.componentImpl.activeProfileLanguageProvider.get(), (WatchHistoryRepository) this.componentImpl.watchHistoryRepositoryProvider.get(), (MyListRepository) this.componentImpl.myListRepositoryProvider.get(), (WatchPositionStore) this.componentImpl.watchPositionStoreProvider.get(), (AddonRepository) this.componentImpl.addonRepositoryProvider.get());
            // The DAO comes from the database object rather than from a provider of its own, and
            // it is checked with Preconditions.checkNotNullFromProvides before SearchViewModel receives it.
            case 35 -> {
                // The locals fetch the addon service and the primary fetcher before the database,
                // the same order they hold as arguments.
                StremioAddonService addonService = (StremioAddonService) this.componentImpl.stremioAddonServiceProvider.get();
                PrimaryFetcher primaryFetcher = (PrimaryFetcher) this.componentImpl.primaryFetcherProvider.get();
                SearchHistoryDao searchHistoryDao = ((DoevDatabase) this.componentImpl.databaseProvider.get()).searchHistoryDao();
                Preconditions.checkNotNullFromProvides(searchHistoryDao);
                yield new SearchViewModel(addonService, primaryFetcher, searchHistoryDao, (Gson) this.componentImpl.gsonProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (TmdbDetailsLoader) this.componentImpl.tmdbDetailsLoaderProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (TmdbService) this.componentImpl.tmdbServiceProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get());
            }
            // Takes the same catalog, preferences, profile and certification dependencies as the
            // other catalog screens, with the context first.
            case 36 ->
                    new SeeAllCatalogModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (CatalogRepository) this.componentImpl.catalogRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            // Context is obtained twice, as the first and again as the ninth argument, through two
            // separate provideContext calls.
            case 37 ->
                    new BackfillDependencies(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (TraktSyncManager) this.componentImpl.traktSyncManagerProvider.get(), (TraktWatchedRepository) this.componentImpl.traktWatchedRepositoryProvider.get(), (UserSettingsRepository) this.componentImpl.userSettingsRepositoryProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get(), (VolatileCache) this.componentImpl.volatileCacheProvider.get(), (DeviceRepository) this.componentImpl.deviceRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (WatchHistoryRepository) this.componentImpl.watchHistoryRepositoryProvider.get(), (ProgressRepository) this.componentImpl.progressRepositoryProvider.get());
            case 38 ->
                    new RemoteCatalogViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (HttpClient) this.componentImpl.httpClientProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            // Context comes last here, after moduleImpl.holder and the trailer dependencies,
            // unlike the cases that put it first.
            case 39 ->
                    new TrailerPlayerViewModel(this.moduleImpl.holder, (TrailerExtractor2) this.componentImpl.trailerExtractor2Provider.get(), (TrailerFailureRepository) this.componentImpl.trailerFailureRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule));
            case 40 ->
                    new TvAuthBackdropViewModel((TmdbService) this.componentImpl.tmdbServiceProvider.get(), (ActiveProfileLanguage) this.componentImpl.activeProfileLanguageProvider.get());
            // Uses the TrailerExtractor type from trailerExtractorProvider, shared with case 43,
            // not the TrailerExtractor2 taken by cases 31 and 39.
            case 41 ->
                    new TvBillboardTrailerViewModel((TrailerExtractor) this.componentImpl.trailerExtractorProvider.get(), (TmdbService) this.componentImpl.tmdbServiceProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get());
            // The only user of tvDeepLinkCoordinatorProvider.
            case 42 ->
                    new TvDeepLinkViewModel((TvDeepLinkCoordinator) this.componentImpl.tvDeepLinkCoordinatorProvider.get());
            // Seventeen dependencies, the second largest list; trailerFailureRepositoryProvider is
            // shared with case 39.
            case 43 ->
                    new TvDetailViewModel((PrimaryFetcher) this.componentImpl.primaryFetcherProvider.get(), (WatchPositionRepository) this.componentImpl.watchPositionRepositoryProvider.get(), (WatchHistoryRepository) this.componentImpl.watchHistoryRepositoryProvider.get(), (MyListRepository) this.componentImpl.myListRepositoryProvider.get(), (StremioAddonService) this.componentImpl.stremioAddonServiceProvider.get(), (TmdbService) this.componentImpl.tmdbServiceProvider.get(), (Gson) this.componentImpl.gsonProvider.get(), (TraktSyncManager) this.componentImpl.traktSyncManagerProvider.get(), (TraktWatchedRepository) this.componentImpl.traktWatchedRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (TrailerExtractor) this.componentImpl.trailerExtractorProvider.get(), (MyListSyncRepository) this.componentImpl.myListSyncRepositoryProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get(), (ActiveProfileLanguage) this.componentImpl.activeProfileLanguageProvider.get(), (TrailerFailureRepository) this.componentImpl.trailerFailureRepositoryProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            // deviceRepositoryProvider is shared with case 37.
            case 44 ->
                    new TvDevicesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (DeviceRepository) this.componentImpl.deviceRepositoryProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (AuthRepository2) this.componentImpl.authRepository2Provider.get());
            // Needs only the context and the device pairing repository.
            case 45 ->
                    new TvPairingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (DevicePairingRepository) this.componentImpl.devicePairingRepositoryProvider.get());
            // Compared with case 35, this case adds the context, omits the search history DAO and
            // AuthRepository2, and passes the details loader before preferences.
            case 46 ->
                    new TvSearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (StremioAddonService) this.componentImpl.stremioAddonServiceProvider.get(), (PrimaryFetcher) this.componentImpl.primaryFetcherProvider.get(), (Gson) this.componentImpl.gsonProvider.get(), (TmdbDetailsLoader) this.componentImpl.tmdbDetailsLoaderProvider.get(), (AppPreferences) this.componentImpl.appPreferencesProvider.get(), (WatchProfileRepository) this.componentImpl.watchProfileRepositoryProvider.get(), (TmdbService) this.componentImpl.tmdbServiceProvider.get(), (CertificationRepository) this.componentImpl.certificationRepositoryProvider.get());
            // Reads updateCheckerProvider but casts the result to UpdateStore; that provider and
            // appUpdatePrefsProvider are used only here.
            case 47 ->
                    new CacheStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (AppUpdatePrefs) this.componentImpl.appUpdatePrefsProvider.get(), (UpdateStore) this.componentImpl.updateCheckerProvider.get());
            // Reads the VPN store from componentImpl, whereas case 16 reaches it through
            // moduleImpl.component.
            case 48 ->
                    new AboutViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule), (VpnProfileStore) this.componentImpl.vpnProfileStoreProvider.get(), (WireGuardVpnManager) this.componentImpl.wireGuardVpnManagerProvider.get(), (IptvSync) this.componentImpl.iptvSyncProvider.get());
            // Context is the second argument here, after preferences.
            case 49 ->
                    new WelcomeViewModel((AppPreferences) this.componentImpl.appPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.applicationContextModule));
        };
    }
}
