/*
 * Wires the app's long-lived services into one graph that builds each object lazily and at most
 * once. Every field is a DoubleCheck-wrapped SwitchingProvider carrying an integer id. On the
 * first get(), SwitchingProvider.get() maps that id to a constructor or factory call, and it
 * fetches dependencies through the other provider fields of the same component. The component also
 * answers Hilt's entry points: it fills DoevStreamApp's fields, hands out activity-retained
 * component builders, and exposes the IPTV importer, EPG loader and live channel repository. All
 * state is held in the providers, so every caller of one provider shares a single instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.norteren.doevstream.DoevStreamApp;
import com.norteren.doevstream.DoevStreamApp_GeneratedInjector;
import com.norteren.doevstream.core.data.repository.TrailerFailureRepository;
import com.norteren.doevstream.core.database.DoevDatabase;
import com.norteren.doevstream.core.di.AppModule;
import com.norteren.doevstream.core.network.api.StremioAddonService;
import com.norteren.doevstream.core.network.api.TmdbService;
import com.norteren.doevstream.core.network.api.TraktService;
import com.norteren.doevstream.feature.downloads.data.DownloadsDatabase;
import com.norteren.doevstream.feature.iptv.data.IptvDatabase;
import com.norteren.doevstream.feature.iptv.work.IptvRefreshWorker;
import com.norteren.doevstream.tablet.trailer.TrailerExtractor;
import com.norteren.doevstream.tablet.trailer.TrailerExtractor_Factory;
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage;
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage_Factory;
import com.norteren.doevstream.tablet.util.TvDeepLinkCoordinator;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.auth.Auth;
import io.github.jan.supabase.auth.AuthKt;
import io.github.jan.supabase.postgrest.Postgrest;
import io.github.jan.supabase.postgrest.PostgrestKt;
import java.util.Collections;
import java.util.Set;
import io.ktor.client.HttpClient;
import okhttp3.OkHttpClient;

/**
 * The app's singleton component: it holds the application context and one provider per type
 * the graph reads. Each provider builds its object once, on first get(); the view-model,
 * retained and activity components read these providers.
 */
public final class SingletonComponentImpl implements GeneratedComponent, DoevStreamApp_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, IptvRefreshWorker.RefreshMarker, WarmupEntryPoint, LiveTvEntryPoint {
    /**
     * Source of the application Context. Each SwitchingProvider case that needs a Context reads it
     * through ApplicationContextModule_ProvideContextFactory.provideContext on this module, so it
     * must be set before any provider's get() runs.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Set by the field initializer, which runs before the constructor body, so it already refers
     * to this component when the constructor passes it to each SwitchingProvider.
     */
    public final SingletonComponentImpl singletonImpl = this;
    /**
     * Root of most remote-backed repositories. Cases 14, 15, 17, 18, 23, 30, 31, 34, 36, 48-50,
     * 56, 58, 69, 72, 74 and 79 all read it, so they share one client.
     */
    public final Provider<SupabaseClient> supabaseClientProvider;
    /**
     * Built by AppModule with no arguments, then shared by the HTTP client (id 3) and the TMDB,
     * Trakt and Stremio services (ids 4-6). A change to this client reaches all four.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<HttpClient> httpClientProvider;
    public final Provider<TmdbService> tmdbServiceProvider;
    public final Provider<TraktService> traktServiceProvider;
    public final Provider<StremioAddonService> stremioAddonServiceProvider;
    /**
     * The main database. The component keeps no separate DAO fields, so each case that needs a DAO
     * calls a DAO accessor on this one cached instance, for example pendingSyncOpDao, addonDao or
     * watchPositionDao.
     */
    public final Provider<DoevDatabase> databaseProvider;
    public final Provider<DownloadsDatabase> downloadsDatabaseProvider;
    public final Provider<IptvDatabase> iptvDatabaseProvider;
    /**
     * Both this field and extraStringProvider hold a String, so only the field tells them apart.
     * This one is filled by provideYoutubeApiKey (id 10), the other by provideTmdbApiKey (id 11).
     * Swapping the ids would swap the values and still compile.
     */
    public final Provider<String> stringProvider;
    public final Provider<String> extraStringProvider;
    /**
     * One of the most shared dependencies. The Trakt service and many repositories read it, so the
     * first of them to be built also creates the preferences object.
     */
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<AppUpdatePrefs> appUpdatePrefsProvider;
    /**
     * Built from the Supabase client, the main database and the preferences (id 14). It is then
     * passed to most sync-backed repositories, which therefore share one auth state.
     */
    public final Provider<AuthRepository2> authRepository2Provider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    /**
     * Depends on the auth repository and the Supabase client, and is itself read by
     * AccountRepository, the profile, addon, device, list, progress and settings repositories. All
     * of them queue work on the same instance.
     */
    public final Provider<SyncQueue> syncQueueProvider;
    public final Provider<WatchProfileRepository> watchProfileRepositoryProvider;
    public final Provider<ActiveProfileLanguage> activeProfileLanguageProvider;
    public final Provider<AddonRepository> addonRepositoryProvider;
    public final Provider<AddonRepository2> addonRepository2Provider;
    public final Provider<AddonSyncManager> addonSyncManagerProvider;
    public final Provider<CatalogRepository> catalogRepositoryProvider;
    public final Provider<CatalogSettings> catalogSettingsProvider;
    public final Provider<CertificationRepository> certificationRepositoryProvider;
    public final Provider<CacheHolder> cacheHolderProvider;
    public final Provider<ChannelChecker> channelCheckerProvider;
    public final Provider<ChannelMarkSync> channelMarkSyncProvider;
    public final Provider<CwExcludedRepository> cwExcludedRepositoryProvider;
    public final Provider<TvDeepLinkCoordinator> tvDeepLinkCoordinatorProvider;
    public final Provider<DeviceInfoSource> deviceInfoSourceProvider;
    public final Provider<DevicePairingRepository> devicePairingRepositoryProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<AppState> appStateProvider;
    public final Provider<DeviceRegistrar> deviceRegistrarProvider;
    public final Provider<DownloadSettings> downloadSettingsProvider;
    public final Provider<DownloadRepository> downloadRepositoryProvider;
    public final Provider<OfflineProfileStore> offlineProfileStoreProvider;
    public final Provider<ConnectionHealthChecker> connectionHealthCheckerProvider;
    public final Provider<OfflineModeManager> offlineModeManagerProvider;
    public final Provider<CipherHelper> cipherHelperProvider;
    public final Provider<SyncState> syncStateProvider;
    public final Provider<IptvImporter> iptvImporterProvider;
    public final Provider<EpgSnapshotLoader> epgSnapshotLoaderProvider;
    public final Provider<IptvHandoffRepository> iptvHandoffRepositoryProvider;
    /**
     * Despite its name, this field holds the Postgrest plugin taken from the Supabase client (id
     * 49), not a local database. IptvSync is its only reader here.
     */
    public final Provider<Postgrest> appDatabaseProvider;
    /**
     * The Auth plugin of the shared Supabase client (id 50). IptvSync is its only reader here.
     */
    public final Provider<Auth> authProvider;
    /**
     * Holds a one-element set built around the VPN profile store (id 51). IptvSync receives the
     * whole set.
     */
    public final Provider<Set<SyncSection>> sectionSourceProvider;
    public final Provider<IptvSync> iptvSyncProvider;
    public final Provider<ListSource> listSourceProvider;
    public final Provider<LiveChannelRepository> liveChannelRepositoryProvider;
    public final Provider<MyListRepository> myListRepositoryProvider;
    public final Provider<MyListSyncRepository> myListSyncRepositoryProvider;
    public final Provider<PrimaryFetcher> primaryFetcherProvider;
    public final Provider<ProgressRepository> progressRepositoryProvider;
    public final Provider<ResponseProcessor> responseProcessorProvider;
    public final Provider<WatchHistoryRepository> watchHistoryRepositoryProvider;
    public final Provider<TmdbDetailsLoader> tmdbDetailsLoaderProvider;
    public final Provider<TrailerExtractor> trailerExtractorProvider;
    /**
     * Both this field and trailerResolverProvider are typed TrailerExtractor2, and each uses its
     * own id (63 and 64) and its own DoubleCheck. The two fields therefore yield two distinct
     * instances, not one shared object.
     */
    public final Provider<TrailerExtractor2> trailerExtractor2Provider;
    public final Provider<TrailerExtractor2> trailerResolverProvider;
    public final Provider<TrailerFailureRepository> trailerFailureRepositoryProvider;
    public final Provider<WatchPositionStore> watchPositionStoreProvider;
    public final Provider<WatchPositionRepository> watchPositionRepositoryProvider;
    public final Provider<WatchHistoryDao> watchHistoryDaoProvider;
    public final Provider<PushSource> pushSourceProvider;
    public final Provider<TraktSyncManager> traktSyncManagerProvider;
    public final Provider<TraktWatchedRepository> traktWatchedRepositoryProvider;
    /**
     * Despite the field's name, it holds an UpdateStore built from the Context (id 73).
     */
    public final Provider<UpdateStore> updateCheckerProvider;
    public final Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    public final Provider<VolatileCache> volatileCacheProvider;
    public final Provider<VpnProfileStore> vpnProfileStoreProvider;
    public final Provider<WireGuardVpnManager> wireGuardVpnManagerProvider;
    public final Provider<Watchlist> watchlistProvider;
    public final Provider<YouTubeLiveStatusChecker> youTubeLiveStatusCheckerProvider;
    public final Provider<NetworkMonitor> networkMonitorProvider;
    public final Provider<LegacyTabletDeviceCleanup> legacyTabletDeviceCleanupProvider;
    public final Provider<CloudMigration> cloudMigrationProvider;
    /**
     * Despite the field's name, it holds a ReceiverComponent, whose only dependency is the catalog
     * repository (id 83).
     */
    public final Provider<ReceiverComponent> bootComponentProvider;
    public final Provider<ProfileFlagsModel> profileFlagsModelProvider;

    /**
     * Only assigns providers. No get() is called here, so no service is built until something asks
     * for it. Each id passed below must match a case in SwitchingProvider.get(). The ids in use
     * are 0-15, 17-19, 22-34, 36-65 and 67-84, and every one has a case. Because providers read
     * each other only inside get(), the order of these assignments does not change what gets
     * built.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // DoubleCheck.provider memoizes with double-checked locking. The first get() calls the
        // inner SwitchingProvider, and later calls, from any thread, return that same object. For
        // example, the first accountRepositoryProvider.get() runs id 15, which builds the client
        // (id 0) and then SyncQueue (id 17). SyncQueue in turn builds the database (id 7) and
        // AuthRepository2 (id 14), which itself needs preferences (id 12).
        this.supabaseClientProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseClient>(this.singletonImpl, 0));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this.singletonImpl, 1));
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(this.singletonImpl, 2));
        this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(this.singletonImpl, 3));
        this.tmdbServiceProvider = DoubleCheck.provider(new SwitchingProvider<TmdbService>(this.singletonImpl, 4));
        this.traktServiceProvider = DoubleCheck.provider(new SwitchingProvider<TraktService>(this.singletonImpl, 5));
        this.stremioAddonServiceProvider = DoubleCheck.provider(new SwitchingProvider<StremioAddonService>(this.singletonImpl, 6));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<DoevDatabase>(this.singletonImpl, 7));
        this.downloadsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<DownloadsDatabase>(this.singletonImpl, 8));
        this.iptvDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<IptvDatabase>(this.singletonImpl, 9));
        // Ids 10 and 11 both produce a String. The injection target is decided only by which field
        // the result lands in.
        this.stringProvider = DoubleCheck.provider(new SwitchingProvider<String>(this.singletonImpl, 10));
        this.extraStringProvider = DoubleCheck.provider(new SwitchingProvider<String>(this.singletonImpl, 11));
        this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(this.singletonImpl, 12));
        this.appUpdatePrefsProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdatePrefs>(this.singletonImpl, 13));
        this.authRepository2Provider = DoubleCheck.provider(new SwitchingProvider<AuthRepository2>(this.singletonImpl, 14));
        this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(this.singletonImpl, 15));
        // The numbering goes from 15 to 17 here. Id 16 has no case in get(), so any provider
        // created with it would throw on first use.
        this.syncQueueProvider = DoubleCheck.provider(new SwitchingProvider<SyncQueue>(this.singletonImpl, 17));
        this.watchProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WatchProfileRepository>(this.singletonImpl, 18));
        this.activeProfileLanguageProvider = DoubleCheck.provider(new SwitchingProvider<ActiveProfileLanguage>(this.singletonImpl, 19));
        this.addonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddonRepository>(this.singletonImpl, 22));
        this.addonRepository2Provider = DoubleCheck.provider(new SwitchingProvider<AddonRepository2>(this.singletonImpl, 23));
        this.addonSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<AddonSyncManager>(this.singletonImpl, 24));
        this.catalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRepository>(this.singletonImpl, 25));
        this.catalogSettingsProvider = DoubleCheck.provider(new SwitchingProvider<CatalogSettings>(this.singletonImpl, 26));
        this.certificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CertificationRepository>(this.singletonImpl, 27));
        this.cacheHolderProvider = DoubleCheck.provider(new SwitchingProvider<CacheHolder>(this.singletonImpl, 28));
        this.channelCheckerProvider = DoubleCheck.provider(new SwitchingProvider<ChannelChecker>(this.singletonImpl, 29));
        this.channelMarkSyncProvider = DoubleCheck.provider(new SwitchingProvider<ChannelMarkSync>(this.singletonImpl, 30));
        this.cwExcludedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CwExcludedRepository>(this.singletonImpl, 31));
        this.tvDeepLinkCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<TvDeepLinkCoordinator>(this.singletonImpl, 32));
        this.deviceInfoSourceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoSource>(this.singletonImpl, 33));
        this.devicePairingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DevicePairingRepository>(this.singletonImpl, 34));
        this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRepository>(this.singletonImpl, 36));
        this.appStateProvider = DoubleCheck.provider(new SwitchingProvider<AppState>(this.singletonImpl, 37));
        this.deviceRegistrarProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRegistrar>(this.singletonImpl, 38));
        this.downloadSettingsProvider = DoubleCheck.provider(new SwitchingProvider<DownloadSettings>(this.singletonImpl, 39));
        this.downloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DownloadRepository>(this.singletonImpl, 40));
        this.offlineProfileStoreProvider = DoubleCheck.provider(new SwitchingProvider<OfflineProfileStore>(this.singletonImpl, 41));
        this.connectionHealthCheckerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionHealthChecker>(this.singletonImpl, 42));
        this.offlineModeManagerProvider = DoubleCheck.provider(new SwitchingProvider<OfflineModeManager>(this.singletonImpl, 43));
        this.cipherHelperProvider = DoubleCheck.provider(new SwitchingProvider<CipherHelper>(this.singletonImpl, 44));
        this.syncStateProvider = DoubleCheck.provider(new SwitchingProvider<SyncState>(this.singletonImpl, 45));
        this.iptvImporterProvider = DoubleCheck.provider(new SwitchingProvider<IptvImporter>(this.singletonImpl, 46));
        this.epgSnapshotLoaderProvider = DoubleCheck.provider(new SwitchingProvider<EpgSnapshotLoader>(this.singletonImpl, 47));
        this.iptvHandoffRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IptvHandoffRepository>(this.singletonImpl, 48));
        // Id 49 derives Postgrest from the Supabase client. The plugin therefore belongs to the
        // same client instance that supabaseClientProvider returns.
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Postgrest>(this.singletonImpl, 49));
        this.authProvider = DoubleCheck.provider(new SwitchingProvider<Auth>(this.singletonImpl, 50));
        // The type argument is Set<SyncSection>, and case 51 returns a singleton set, so the
        // unchecked cast in get() matches.
        this.sectionSourceProvider = DoubleCheck.provider(new SwitchingProvider<Set<SyncSection>>(this.singletonImpl, 51));
        this.iptvSyncProvider = DoubleCheck.provider(new SwitchingProvider<IptvSync>(this.singletonImpl, 52));
        this.listSourceProvider = DoubleCheck.provider(new SwitchingProvider<ListSource>(this.singletonImpl, 53));
        this.liveChannelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveChannelRepository>(this.singletonImpl, 54));
        this.myListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyListRepository>(this.singletonImpl, 55));
        this.myListSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyListSyncRepository>(this.singletonImpl, 56));
        this.primaryFetcherProvider = DoubleCheck.provider(new SwitchingProvider<PrimaryFetcher>(this.singletonImpl, 57));
        this.progressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProgressRepository>(this.singletonImpl, 58));
        this.responseProcessorProvider = DoubleCheck.provider(new SwitchingProvider<ResponseProcessor>(this.singletonImpl, 59));
        this.watchHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WatchHistoryRepository>(this.singletonImpl, 60));
        this.tmdbDetailsLoaderProvider = DoubleCheck.provider(new SwitchingProvider<TmdbDetailsLoader>(this.singletonImpl, 61));
        this.trailerExtractorProvider = DoubleCheck.provider(new SwitchingProvider<TrailerExtractor>(this.singletonImpl, 62));
        this.trailerExtractor2Provider = DoubleCheck.provider(new SwitchingProvider<TrailerExtractor2>(this.singletonImpl, 63));
        // This reuses the TrailerExtractor2 type with a separate id, so trailerResolverProvider
        // keeps its own cached instance, apart from trailerExtractor2Provider.
        this.trailerResolverProvider = DoubleCheck.provider(new SwitchingProvider<TrailerExtractor2>(this.singletonImpl, 64));
        this.trailerFailureRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrailerFailureRepository>(this.singletonImpl, 65));
        this.watchPositionStoreProvider = DoubleCheck.provider(new SwitchingProvider<WatchPositionStore>(this.singletonImpl, 67));
        this.watchPositionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WatchPositionRepository>(this.singletonImpl, 68));
        this.watchHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<WatchHistoryDao>(this.singletonImpl, 69));
        this.pushSourceProvider = DoubleCheck.provider(new SwitchingProvider<PushSource>(this.singletonImpl, 70));
        this.traktSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<TraktSyncManager>(this.singletonImpl, 71));
        this.traktWatchedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TraktWatchedRepository>(this.singletonImpl, 72));
        this.updateCheckerProvider = DoubleCheck.provider(new SwitchingProvider<UpdateStore>(this.singletonImpl, 73));
        this.userSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserSettingsRepository>(this.singletonImpl, 74));
        this.volatileCacheProvider = DoubleCheck.provider(new SwitchingProvider<VolatileCache>(this.singletonImpl, 75));
        this.vpnProfileStoreProvider = DoubleCheck.provider(new SwitchingProvider<VpnProfileStore>(this.singletonImpl, 76));
        this.wireGuardVpnManagerProvider = DoubleCheck.provider(new SwitchingProvider<WireGuardVpnManager>(this.singletonImpl, 77));
        this.watchlistProvider = DoubleCheck.provider(new SwitchingProvider<Watchlist>(this.singletonImpl, 78));
        this.youTubeLiveStatusCheckerProvider = DoubleCheck.provider(new SwitchingProvider<YouTubeLiveStatusChecker>(this.singletonImpl, 79));
        this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(this.singletonImpl, 80));
        this.legacyTabletDeviceCleanupProvider = DoubleCheck.provider(new SwitchingProvider<LegacyTabletDeviceCleanup>(this.singletonImpl, 81));
        this.cloudMigrationProvider = DoubleCheck.provider(new SwitchingProvider<CloudMigration>(this.singletonImpl, 82));
        this.bootComponentProvider = DoubleCheck.provider(new SwitchingProvider<ReceiverComponent>(this.singletonImpl, 83));
        // This is the last provider, id 84. The highest id also appears as the last case before
        // default in get().
        this.profileFlagsModelProvider = DoubleCheck.provider(new SwitchingProvider<ProfileFlagsModel>(this.singletonImpl, 84));
    }

    /**
     * Field injection for the application object. Each get() builds that service and its whole
     * dependency chain on first use. These eight objects are therefore created when this method
     * runs, unless an earlier get() already created them. Afterwards the app holds the same
     * instances that every other reader of these providers receives.
     */
    @Override public final void injectDoevStreamApp(DoevStreamApp app) {
        // Reading the Supabase client first creates it (id 0) before the Trakt manager below. The
        // Trakt manager's dependency chain also reads the client, through the auth repository (id
        // 14) and watchHistoryDaoProvider (id 69).
        app.supabase = this.supabaseClientProvider.get();
        // The app's traktRepository field receives the TraktSyncManager from id 71. That build
        // also pulls in the Trakt service, the push source, watchHistoryDaoProvider and the auth
        // repository.
        app.traktRepository = this.traktSyncManagerProvider.get();
        app.syncQueue = this.syncQueueProvider.get();
        app.networkMonitor = this.networkMonitorProvider.get();
        app.appPreferences = this.appPreferencesProvider.get();
        app.deviceRegistrar = this.deviceRegistrarProvider.get();
        app.legacyTabletDeviceCleanup = this.legacyTabletDeviceCleanupProvider.get();
        // The migrationCoordinator field receives CloudMigration (id 82). That build creates the
        // list, history, progress and addon repositories it needs.
        app.migrationCoordinator = this.cloudMigrationProvider.get();
    }

    /**
     * Returns a new builder on every call. Each builder gets this component, so the retained
     * components it builds read these same cached providers.
     */
    @Override public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this.singletonImpl);
    }

    /**
     * Returns the provider itself instead of an importer, so the caller decides when the importer
     * is built. Because the field is DoubleCheck-wrapped, every get() on the returned provider
     * yields the one importer that EpgSnapshotLoader and IptvSync also use.
     */
    @Override public final javax.inject.Provider<IptvImporter> getImporterProvider() {
        return this.iptvImporterProvider;
    }

    /**
     * Unlike the two provider-returning methods, this one calls get() directly. The first call
     * therefore builds the LiveChannelRepository (id 54), and later calls return that same
     * instance.
     */
    @Override public final LiveChannelRepository slotRepository() {
        return this.liveChannelRepositoryProvider.get();
    }

    /**
     * Like getImporterProvider, this returns the memoized provider. The first get() builds the
     * loader and, through it, the importer (id 46) if that is not built yet.
     */
    @Override public final javax.inject.Provider<EpgSnapshotLoader> getEpgSnapshotLoaderProvider() {
        return this.epgSnapshotLoaderProvider;
    }

    /**
     * Builds the object of one binding, chosen by id; the providers above wrap it so that it is
     * built once.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The component whose fields supply this binding's dependencies. Reading them through the
         * component means each dependency comes from its own memoized provider, not from a fresh
         * build.
         */
        public final SingletonComponentImpl singletonImpl;
        /**
         * Selects the case in get(). It is fixed at construction, so one SwitchingProvider always
         * builds the same binding.
         */
        public final int id;

        /**
         * Takes no lock and does no caching itself. The once-only behaviour comes from the
         * DoubleCheck wrapper the component puts around it.
         */
        public SwitchingProvider(SingletonComponentImpl singletonImpl, int id) {
            this.singletonImpl = singletonImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override public final T get() {
            // The cast to T is unchecked. Correctness depends on the constructor pairing each id
            // with a field of the matching type; for example, id 3 must sit in a
            // Provider<HttpClient>. A wrong pairing would fail only where the caller uses the
            // result.
            switch (this.id) {
                // Id 0 needs only the Context, so it can be built without any other provider. Most
                // remote-backed cases below start by reading this provider.
                case 0: return (T) AppModule.INSTANCE.provideSupabaseClient(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 1: return (T) AppModule.INSTANCE.provideOkHttpClient();
                case 2: return (T) AppModule.INSTANCE.provideGson();
                // Wraps the shared OkHttp client (id 1), so the Ktor client and the Retrofit-style
                // services use one OkHttp instance.
                case 3: return (T) AppModule.INSTANCE.provideHttpClient(this.singletonImpl.okHttpClientProvider.get());
                case 4: return (T) AppModule.INSTANCE.provideTmdbService(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule), this.singletonImpl.okHttpClientProvider.get(), this.singletonImpl.gsonProvider.get());
                // The Trakt service is the only network service here that also needs
                // AppPreferences. Building it therefore creates the preferences too.
                case 5: return (T) AppModule.INSTANCE.provideTraktService(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule), this.singletonImpl.okHttpClientProvider.get(), this.singletonImpl.gsonProvider.get(), this.singletonImpl.appPreferencesProvider.get());
                case 6: return (T) AppModule.INSTANCE.provideStremioAddonService(this.singletonImpl.okHttpClientProvider.get(), this.singletonImpl.gsonProvider.get());
                case 7: return (T) AppModule.INSTANCE.provideDoevDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 8: return (T) AppModule.INSTANCE.provideDownloadsDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 9: return (T) AppModule.INSTANCE.provideIptvDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                // Both key bindings read only the Context, and each result is cached by its own
                // DoubleCheck.
                case 10: return (T) AppModule.INSTANCE.provideYoutubeApiKey(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 11: return (T) AppModule.INSTANCE.provideTmdbApiKey(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 12: return (T) new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 13: return (T) new AppUpdatePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                // Reads searchHistoryDao from the cached database and casts it to StateHolder2. If
                // the DAO does not implement StateHolder2, this fails with a ClassCastException
                // the first time id 14 is built.
                case 14: return (T) new AuthRepository2(this.singletonImpl.supabaseClientProvider.get(), (StateHolder2) this.singletonImpl.databaseProvider.get().searchHistoryDao(), this.singletonImpl.appPreferencesProvider.get());
                case 15: return (T) new AccountRepository(this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.syncQueueProvider.get());
                // The queue reads pendingSyncOpDao from the main database. Because
                // authRepository2Provider is read here, building the queue first also builds the
                // auth repository (id 14) if it is not built yet.
                case 17: return (T) new SyncQueue(this.singletonImpl.databaseProvider.get().pendingSyncOpDao(), this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get());
                case 18: return (T) new WatchProfileRepository(this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.syncQueueProvider.get());
                // Goes through ActiveProfileLanguage_Factory.newInstance instead of a constructor.
                // It combines the profile repository (id 18) with the preferences.
                case 19: return (T) ActiveProfileLanguage_Factory.newInstance(this.singletonImpl.watchProfileRepositoryProvider.get(), this.singletonImpl.appPreferencesProvider.get());
                case 22: return (T) new AddonRepository(this.singletonImpl.databaseProvider.get().addonDao(), this.singletonImpl.stremioAddonServiceProvider.get(), this.singletonImpl.gsonProvider.get(), this.singletonImpl.appPreferencesProvider.get());
                case 23: return (T) new AddonRepository2(this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.syncQueueProvider.get());
                // The addon sync manager ties together the local addon repository (id 22), the
                // remote one (id 23), auth, preferences, the sync queue and user settings (id 74).
                // Its first get() builds every one of those that is not yet cached.
                case 24: return (T) new AddonSyncManager(this.singletonImpl.addonRepositoryProvider.get(), this.singletonImpl.addonRepository2Provider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.appPreferencesProvider.get(), this.singletonImpl.syncQueueProvider.get(), this.singletonImpl.userSettingsRepositoryProvider.get());
                // Reads four DAOs from one database instance. The MdbList URL and key come
                // straight from AppModule, not through a provider field, so they are read only
                // while this case runs. That happens once per component, since the result is
                // cached.
                case 25: return (T) new CatalogRepository(this.singletonImpl.databaseProvider.get().addonDao(), this.singletonImpl.databaseProvider.get().catalogCacheDao(), this.singletonImpl.databaseProvider.get().homeRowsCacheDao(), this.singletonImpl.databaseProvider.get().metaCacheDao(), this.singletonImpl.stremioAddonServiceProvider.get(), this.singletonImpl.gsonProvider.get(), this.singletonImpl.appPreferencesProvider.get(), this.singletonImpl.okHttpClientProvider.get(), AppModule.INSTANCE.provideMdbListUrl(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule)), AppModule.INSTANCE.provideMdbListApiKey(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule)));
                case 26: return (T) new CatalogSettings();
                case 27: return (T) new CertificationRepository(this.singletonImpl.tmdbServiceProvider.get(), this.singletonImpl.databaseProvider.get().contentRatingCacheDao());
                case 28: return (T) new CacheHolder(this.singletonImpl.appPreferencesProvider.get());
                case 29: return (T) new ChannelChecker(this.singletonImpl.stremioAddonServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 30: return (T) new ChannelMarkSync(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule), this.singletonImpl.appPreferencesProvider.get(), this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get());
                case 31: return (T) new CwExcludedRepository(this.singletonImpl.supabaseClientProvider.get());
                case 32: return (T) new TvDeepLinkCoordinator();
                case 33: return (T) new DeviceInfoSource();
                case 34: return (T) new DevicePairingRepository(this.singletonImpl.supabaseClientProvider.get());
                case 36: return (T) new DeviceRepository(this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.syncQueueProvider.get());
                case 37: return (T) new AppState();
                case 38: return (T) new DeviceRegistrar(this.singletonImpl.appStateProvider.get(), this.singletonImpl.deviceRepositoryProvider.get(), this.singletonImpl.appPreferencesProvider.get());
                case 39: return (T) new DownloadSettings(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 40: return (T) new DownloadRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule), this.singletonImpl.downloadsDatabaseProvider.get().downloadDao(), this.singletonImpl.downloadSettingsProvider.get());
                case 41: return (T) new OfflineProfileStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule), this.singletonImpl.watchProfileRepositoryProvider.get());
                case 42: return (T) new ConnectionHealthChecker(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 43: return (T) new OfflineModeManager(this.singletonImpl.connectionHealthCheckerProvider.get(), this.singletonImpl.watchProfileRepositoryProvider.get(), this.singletonImpl.syncQueueProvider.get(), this.singletonImpl.downloadRepositoryProvider.get(), this.singletonImpl.offlineProfileStoreProvider.get());
                case 44: return (T) new CipherHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 45: return (T) new SyncState();
                case 46: return (T) new IptvImporter(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule), this.singletonImpl.iptvDatabaseProvider.get(), this.singletonImpl.cipherHelperProvider.get(), this.singletonImpl.syncStateProvider.get());
                case 47: return (T) new EpgSnapshotLoader(this.singletonImpl.iptvImporterProvider.get(), this.singletonImpl.appPreferencesProvider.get());
                case 48: return (T) new IptvHandoffRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule), this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get());
                // getPostgrest and getAuth (next line) fetch a plugin installed on the client and
                // build nothing new. Their cached results belong to the Supabase client from id 0.
                case 49: return (T) PostgrestKt.getPostgrest(this.singletonImpl.supabaseClientProvider.get());
                case 50: return (T) AuthKt.getAuth(this.singletonImpl.supabaseClientProvider.get());
                // Collections.singleton gives an immutable set holding exactly one SyncSection,
                // built by StoreStates.stateOf from the VPN profile store (id 76). Building this
                // set therefore builds that store.
                case 51: return (T) Collections.singleton(StoreStates.stateOf(this.singletonImpl.vpnProfileStoreProvider.get()));
                // The widest IPTV binding. It needs the Postgrest and Auth plugins, the cipher
                // helper, the importer, the sync state shared with the importer (id 45), the
                // channel mark sync and the one-element section set.
                case 52: return (T) new IptvSync(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule), this.singletonImpl.appDatabaseProvider.get(), this.singletonImpl.authProvider.get(), this.singletonImpl.cipherHelperProvider.get(), this.singletonImpl.iptvImporterProvider.get(), this.singletonImpl.syncStateProvider.get(), this.singletonImpl.channelMarkSyncProvider.get(), this.singletonImpl.sectionSourceProvider.get());
                case 53: return (T) new ListSource();
                case 54: return (T) new LiveChannelRepository();
                case 55: return (T) new MyListRepository(this.singletonImpl.databaseProvider.get().myListDao(), this.singletonImpl.appPreferencesProvider.get());
                case 56: return (T) new MyListSyncRepository(this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.syncQueueProvider.get());
                case 57: return (T) new PrimaryFetcher(this.singletonImpl.addonRepositoryProvider.get(), this.singletonImpl.gsonProvider.get());
                case 58: return (T) new ProgressRepository(this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.syncQueueProvider.get());
                case 59: return (T) new ResponseProcessor();
                case 60: return (T) new WatchHistoryRepository(this.singletonImpl.databaseProvider.get().watchHistoryDao(), this.singletonImpl.appPreferencesProvider.get());
                case 61: return (T) new TmdbDetailsLoader(this.singletonImpl.tmdbServiceProvider.get());
                case 62: return (T) TrailerExtractor_Factory.newInstance();
                // Ids 63 and 64 run the same constructor. Each DoubleCheck caches its own result,
                // so the two fields never share one object.
                case 63: return (T) new TrailerExtractor2();
                case 64: return (T) new TrailerExtractor2();
                case 65: return (T) new TrailerFailureRepository();
                case 67: return (T) new WatchPositionStore(this.singletonImpl.databaseProvider.get().watchPositionDao(), this.singletonImpl.appPreferencesProvider.get());
                // Layers the local store (id 67) with the remote progress repository (id 58).
                // Building it therefore builds both, plus auth and preferences.
                case 68: return (T) new WatchPositionRepository(this.singletonImpl.watchPositionStoreProvider.get(), this.singletonImpl.progressRepositoryProvider.get(), this.singletonImpl.appPreferencesProvider.get(), this.singletonImpl.authRepository2Provider.get());
                case 69: return (T) new WatchHistoryDao(this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.syncQueueProvider.get());
                case 70: return (T) new PushSource();
                // The Trakt client id and secret are read from AppModule at build time, not
                // through provider fields. They are not cached apart from the TraktSyncManager
                // that receives them.
                case 71: return (T) new TraktSyncManager(this.singletonImpl.traktServiceProvider.get(), this.singletonImpl.appPreferencesProvider.get(), this.singletonImpl.pushSourceProvider.get(), this.singletonImpl.watchHistoryDaoProvider.get(), this.singletonImpl.authRepository2Provider.get(), AppModule.INSTANCE.provideTraktClientId(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule)), AppModule.INSTANCE.provideTraktClientSecret(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule)));
                case 72: return (T) new TraktWatchedRepository(this.singletonImpl.supabaseClientProvider.get());
                case 73: return (T) new UpdateStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 74: return (T) new UserSettingsRepository(this.singletonImpl.supabaseClientProvider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.syncQueueProvider.get(), this.singletonImpl.appPreferencesProvider.get());
                case 75: return (T) new VolatileCache();
                // VpnProfileStore and WireGuardVpnManager come from their own instance(Context)
                // factories, not constructors. DoubleCheck caches whatever each factory returns.
                case 76: return (T) VpnProfileStore.instance(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 77: return (T) WireGuardVpnManager.instance(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 78: return (T) new Watchlist(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 79: return (T) new YouTubeLiveStatusChecker(this.singletonImpl.supabaseClientProvider.get());
                case 80: return (T) new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.applicationContextModule));
                case 81: return (T) new LegacyTabletDeviceCleanup(this.singletonImpl.deviceRegistrarProvider.get(), this.singletonImpl.appPreferencesProvider.get());
                // CloudMigration takes addonDao straight from the cached database. Its other
                // arguments come from providers, so its first build also creates the list,
                // history, progress and remote addon repositories.
                case 82: return (T) new CloudMigration(this.singletonImpl.appPreferencesProvider.get(), this.singletonImpl.authRepository2Provider.get(), this.singletonImpl.myListRepositoryProvider.get(), this.singletonImpl.myListSyncRepositoryProvider.get(), this.singletonImpl.watchHistoryRepositoryProvider.get(), this.singletonImpl.progressRepositoryProvider.get(), this.singletonImpl.databaseProvider.get().addonDao(), this.singletonImpl.addonRepository2Provider.get());
                // The ReceiverComponent only needs the catalog repository (id 25). Building it
                // creates the catalog repository and its four DAOs if they are not built yet.
                case 83: return (T) new ReceiverComponent(this.singletonImpl.catalogRepositoryProvider.get());
                case 84: return (T) new ProfileFlagsModel(this.singletonImpl.authRepository2Provider.get());
                // Reached only by an id with no case, such as 16, 20, 21, 35 or 66. The
                // constructor passes none of these. The AssertionError carries the id, to show
                // which binding was asked for.
                default: throw new AssertionError(this.id);
            }
        }
    }
}
