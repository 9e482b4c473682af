/*
 * Activity-level Hilt component that sits under a singleton component and an activity-retained
 * component, both fixed at construction. It injects fields into two MainActivity classes and into
 * PlayerActivity, pulling each value from a singletonImpl provider at injection time. For child
 * scopes it hands out a new builder on every call. Fragment and view builders receive both parents
 * plus this component, while view-model builders receive only the two parents.
 * getHiltInternalFactoryFactory joins a view-model builder with the map from getViewModelKeys,
 * which Hilt's default factories use to recognise the view models this graph can create.
 */
package unnamed;

import com.norteren.doevstream.tablet.ExternalPlayerViewModel_HiltModules;
import com.norteren.doevstream.tablet.ExternalPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.feature.player.PlayerActivity;
import com.norteren.doevstream.tablet.MainActivity;
import com.norteren.doevstream.tablet.MainActivity_MembersInjector;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.account.TvDevicesViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.account.TvDevicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.auth.TvAuthBackdropViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.auth.TvAuthBackdropViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.auth.TvPairingViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.auth.TvPairingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.home.AdultViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.home.AdultViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.home.MyStuffAddonsViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.home.MyStuffAddonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.home.TvBillboardTrailerViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.home.TvBillboardTrailerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.profile.KidsLockViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.profile.KidsLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.profile.LocaleViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.profile.LocaleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.ui.search.TvSearchViewModel_HiltModules;
import com.norteren.doevstream.tablet.ui.search.TvSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norteren.doevstream.tablet.util.TvDeepLinkCoordinator;
import com.norteren.doevstream.tablet.util.TvDeepLinkViewModel_HiltModules;
import com.norteren.doevstream.tablet.util.TvDeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Passed to the fragment and view builders so their components can reach this activity
     * component; it is the same object as this.
     */
    public final ActivityComponentImpl selfImpl = this;
    /**
     * Parent components, set once in the constructor; every builder here receives both, and the
     * inject methods read their providers from singletonImpl.
     */
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    /**
     * Nothing is checked here: a null singletonImpl only shows up as a NullPointerException when
     * an inject method reads a provider from it.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        super();
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    /**
     * Builds a fresh builder per call; each fragment component made from it shares this
     * component's two parents and this activity component itself.
     */
    @Override public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl, this.selfImpl);
    }

    /**
     * Each call rebuilds the whole key map and a new view-model builder; that builder gets no
     * activity component, only the singleton and retained parents.
     */
    @Override public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonImpl, activityRetainedImpl));
    }

    /**
     * A separate new builder per call, built from the same two parents as the one inside the
     * factory above.
     */
    @Override public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl);
    }

    // Keys are the view model class names, each mapped to a presence flag.
    @Override public final Map getViewModelKeys() {
        // The expected size of 50 is only a capacity hint for the 49 entries that follow.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(50);
        // One shared TRUE value serves every entry keyed by a literal class-name string.
        Boolean present = Boolean.TRUE;
        builder.put("unnamed.AddonSyncer", present);
        builder.put("unnamed.CatalogBuilder", present);
        // Imported view models take both key and value from their Hilt modules: the key is the
        // lazyClassKeyName constant and the value is whatever KeyModule.provide() returns, not the
        // shared flag.
        builder.put(AdultViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdultViewModel_HiltModules.KeyModule.provide());
        builder.put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide());
        builder.put("unnamed.AuthViewModel3", present);
        builder.put("unnamed.AccountBackdropViewModel", present);
        builder.put("unnamed.CategoriesViewModel", present);
        builder.put("unnamed.DetailViewModel", present);
        builder.put("unnamed.WatchHistory", present);
        builder.put("unnamed.SessionViewModel", present);
        builder.put("unnamed.DevicePairingViewModel", present);
        builder.put("unnamed.EmailCodeViewModel", present);
        builder.put("unnamed.StreamRepository", present);
        builder.put(ExternalPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExternalPlayerViewModel_HiltModules.KeyModule.provide());
        builder.put("unnamed.HomeViewModel", present);
        builder.put("unnamed.InstallAddonViewModel", present);
        builder.put("unnamed.PlaylistViewModel", present);
        builder.put("unnamed.AuthRepositoryHolder", present);
        builder.put("unnamed.SettingsViewModel", present);
        builder.put("unnamed.IptvChannelViewModel", present);
        builder.put(KidsLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, KidsLockViewModel_HiltModules.KeyModule.provide());
        builder.put("unnamed.ProfilePinViewModel", present);
        builder.put("unnamed.ListSourceViewModel", present);
        builder.put("unnamed.LiveTvViewModel", present);
        builder.put("unnamed.FlowStateViewModel", present);
        builder.put(LocaleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocaleViewModel_HiltModules.KeyModule.provide());
        builder.put("unnamed.StateHolderBase", present);
        builder.put("unnamed.MoviesShowsProvider", present);
        builder.put(MyStuffAddonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyStuffAddonsViewModel_HiltModules.KeyModule.provide());
        builder.put("unnamed.DownloadsContext", present);
        builder.put("unnamed.AccountLinkViewModel", present);
        builder.put("unnamed.PhoneTrailerViewModel", present);
        builder.put("unnamed.PlayerProgressViewModel", present);
        builder.put(ProfileSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileSelectorViewModel_HiltModules.KeyModule.provide());
        builder.put("unnamed.SearchViewModel", present);
        builder.put("unnamed.SeeAllCatalogModel", present);
        builder.put("unnamed.BackfillDependencies", present);
        builder.put("unnamed.RemoteCatalogViewModel", present);
        builder.put("unnamed.TrailerPlayerViewModel", present);
        builder.put(TvAuthBackdropViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvAuthBackdropViewModel_HiltModules.KeyModule.provide());
        builder.put(TvBillboardTrailerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvBillboardTrailerViewModel_HiltModules.KeyModule.provide());
        builder.put(TvDeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvDeepLinkViewModel_HiltModules.KeyModule.provide());
        builder.put(TvDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvDetailViewModel_HiltModules.KeyModule.provide());
        builder.put(TvDevicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvDevicesViewModel_HiltModules.KeyModule.provide());
        builder.put(TvPairingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvPairingViewModel_HiltModules.KeyModule.provide());
        builder.put(TvSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvSearchViewModel_HiltModules.KeyModule.provide());
        builder.put("unnamed.CacheStore", present);
        builder.put("unnamed.AboutViewModel", present);
        builder.put("unnamed.WelcomeViewModel", present);
        // Guava's ImmutableMap.Builder.build throws IllegalArgumentException on a repeated key, so
        // a lazyClassKeyName equal to one of the literal strings would fail here on every call.
        ImmutableMap keys = builder.build();
        // LazyClassKeyMap lets callers look entries up by Class while the map itself stays keyed
        // by class-name strings, so none of the listed classes has to be loaded to build it.
        return LazyClassKeyMap.of(keys);
    }

    /**
     * Injects the tablet MainActivity: the deep-link coordinator first, then preferences, each
     * taken from a singletonImpl provider at the moment of injection.
     */
    @Override public final void injectMainActivity(MainActivity activity) {
        MainActivity_MembersInjector.injectDeepLinkCoordinator(activity, (TvDeepLinkCoordinator) this.singletonImpl.tvDeepLinkCoordinatorProvider.get());
        MainActivity_MembersInjector.injectPrefs(activity, (AppPreferences) this.singletonImpl.appPreferencesProvider.get());
    }

    /**
     * Written with its full name because the simple name MainActivity already refers to the
     * imported tablet class; this one also receives the active profile flags, three values in all.
     */
    @Override public final void injectMainActivity(com.norteren.doevstream.MainActivity activity) {
        com.norteren.doevstream.MainActivity_MembersInjector.injectDependencyHolder(activity, (AppPreferences) this.singletonImpl.appPreferencesProvider.get());
        com.norteren.doevstream.MainActivity_MembersInjector.injectDeepLinkCoordinator(activity, (TvDeepLinkCoordinator) this.singletonImpl.tvDeepLinkCoordinatorProvider.get());
        // Providers yield Object, so each value is cast; a provider bound to the wrong type would
        // fail here with ClassCastException.
        com.norteren.doevstream.MainActivity_MembersInjector.injectActiveProfileFlags(activity, (ProfileFlagsModel) this.singletonImpl.profileFlagsModelProvider.get());
    }

    /**
     * Assigns the fields directly rather than through a members injector, which works only because
     * PlayerActivity, living in another package, exposes both fields as public.
     */
    @Override public final void injectPlayerActivity(PlayerActivity activity) {
        activity.appPreferences = (AppPreferences) this.singletonImpl.appPreferencesProvider.get();
        activity.watchProfiles = (WatchProfileRepository) this.singletonImpl.watchProfileRepositoryProvider.get();
    }

    /**
     * Like fragments, each view component gets both parents and this activity component.
     */
    @Override public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl, this.selfImpl);
    }
}
