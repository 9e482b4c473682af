/*
 * Hilt view-model module that creates one ViewModelFactory per view model and publishes them in a
 * map keyed by class name. The constructor creates every factory up front and stores each in a
 * final field. Each factory gets the shared singleton component, this module and its own index.
 * getHiltViewModelMap then reads those fields, so every map it builds points at the same factory
 * objects. The SavedStateHandle is kept on the module that each factory receives, and no assisted
 * factories are offered.
 */
package unnamed;

import com.norteren.doevstream.tablet.ExternalPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.account.TvDevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.auth.TvAuthBackdropViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.auth.TvPairingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.home.AdultViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.home.MyStuffAddonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.home.TvBillboardTrailerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.profile.KidsLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.profile.LocaleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.ui.search.TvSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norteren.doevstream.tablet.util.TvDeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Hilt view-model map. Each of the forty-nine factories gets this module and a fixed index from 0
 * to 49 (34 is not used), and apart from that index all get the same arguments.
 */
public final class ViewModelMapModule extends ComponentBase {
   /**
    * Fields whose name ends in a number hold the factory built with that index. The named fields
    * hold indexes 2, 3, 13, 20, 25, 28, 33 and 40 to 46, and each of them is keyed in the map by a
    * generated constant.
    */
   public final ViewModelFactory viewModelProvider0;
   public final ViewModelFactory viewModelProvider1;
   public final ViewModelFactory adultViewModelProvider;
   public final ViewModelFactory authViewModelProvider;
   public final ViewModelFactory viewModelProvider4;
   public final ViewModelFactory viewModelProvider5;
   public final ViewModelFactory viewModelProvider6;
   public final ViewModelFactory viewModelProvider7;
   public final ViewModelFactory viewModelProvider8;
   public final ViewModelFactory viewModelProvider9;
   public final ViewModelFactory viewModelProvider10;
   public final ViewModelFactory viewModelProvider11;
   public final ViewModelFactory viewModelProvider12;
   public final ViewModelFactory externalPlayerViewModelProvider;
   public final ViewModelFactory viewModelProvider14;
   public final ViewModelFactory viewModelProvider15;
   public final ViewModelFactory viewModelProvider16;
   public final ViewModelFactory viewModelProvider17;
   public final ViewModelFactory viewModelProvider18;
   public final ViewModelFactory viewModelProvider19;
   public final ViewModelFactory kidsLockViewModelProvider;
   public final ViewModelFactory viewModelProvider21;
   public final ViewModelFactory viewModelProvider22;
   public final ViewModelFactory viewModelProvider23;
   public final ViewModelFactory viewModelProvider24;
   public final ViewModelFactory localeViewModelProvider;
   public final ViewModelFactory viewModelProvider26;
   public final ViewModelFactory viewModelProvider27;
   public final ViewModelFactory myStuffAddonsViewModelProvider;
   public final ViewModelFactory viewModelProvider29;
   public final ViewModelFactory viewModelProvider30;
   public final ViewModelFactory viewModelProvider31;
   public final ViewModelFactory viewModelProvider32;
   /**
    * This field holds index 33. Nothing uses 34, so the field after it is viewModelProvider35.
    */
   public final ViewModelFactory profileSelectorViewModelProvider;
   public final ViewModelFactory viewModelProvider35;
   public final ViewModelFactory viewModelProvider36;
   public final ViewModelFactory viewModelProvider37;
   public final ViewModelFactory viewModelProvider38;
   public final ViewModelFactory viewModelProvider39;
   public final ViewModelFactory tvAuthBackdropViewModelProvider;
   public final ViewModelFactory tvBillboardTrailerViewModelProvider;
   public final ViewModelFactory tvDeepLinkViewModelProvider;
   public final ViewModelFactory tvDetailViewModelProvider;
   public final ViewModelFactory tvDevicesViewModelProvider;
   public final ViewModelFactory tvPairingViewModelProvider;
   public final ViewModelFactory tvSearchViewModelProvider;
   public final ViewModelFactory viewModelProvider47;
   public final ViewModelFactory viewModelProvider48;
   public final ViewModelFactory viewModelProvider49;
   /**
    * The singleton component that every factory is built with. It is assigned before any factory
    * is created.
    */
   public final SingletonComponentImpl component;
   /**
    * Saved state handed in at construction. It is a public field of the module that each factory
    * receives.
    */
   public final SavedStateHandle holder;

   /**
    * Each factory receives this while the constructor is still running. A factory that reads a
    * module field during its own construction sees null for any field assigned after it. component
    * and holder are assigned before every factory, so those two are already set.
    */
   public ViewModelMapModule(SingletonComponentImpl component, ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle holder) {
      this.component = component;
      this.holder = holder;
      // Index 0. In getHiltViewModelMap this field is the value for the key unnamed.AddonSyncer.
      // The map refers to fields, not indexes, so renaming a field means changing its put line as
      // well.
      this.viewModelProvider0 = new ViewModelFactory(this.component, this, 0);
      this.viewModelProvider1 = new ViewModelFactory(this.component, this, 1);
      // Index 2 goes to adultViewModelProvider and index 3 to authViewModelProvider, the first two
      // named fields.
      this.adultViewModelProvider = new ViewModelFactory(this.component, this, 2);
      this.authViewModelProvider = new ViewModelFactory(this.component, this, 3);
      this.viewModelProvider4 = new ViewModelFactory(this.component, this, 4);
      this.viewModelProvider5 = new ViewModelFactory(this.component, this, 5);
      this.viewModelProvider6 = new ViewModelFactory(this.component, this, 6);
      this.viewModelProvider7 = new ViewModelFactory(this.component, this, 7);
      this.viewModelProvider8 = new ViewModelFactory(this.component, this, 8);
      this.viewModelProvider9 = new ViewModelFactory(this.component, this, 9);
      this.viewModelProvider10 = new ViewModelFactory(this.component, this, 10);
      this.viewModelProvider11 = new ViewModelFactory(this.component, this, 11);
      this.viewModelProvider12 = new ViewModelFactory(this.component, this, 12);
      // Index 13 goes to externalPlayerViewModelProvider. Its neighbours 12 and 14 are numbered
      // fields with literal keys.
      this.externalPlayerViewModelProvider = new ViewModelFactory(this.component, this, 13);
      this.viewModelProvider14 = new ViewModelFactory(this.component, this, 14);
      this.viewModelProvider15 = new ViewModelFactory(this.component, this, 15);
      this.viewModelProvider16 = new ViewModelFactory(this.component, this, 16);
      this.viewModelProvider17 = new ViewModelFactory(this.component, this, 17);
      this.viewModelProvider18 = new ViewModelFactory(this.component, this, 18);
      this.viewModelProvider19 = new ViewModelFactory(this.component, this, 19);
      this.kidsLockViewModelProvider = new ViewModelFactory(this.component, this, 20);
      this.viewModelProvider21 = new ViewModelFactory(this.component, this, 21);
      this.viewModelProvider22 = new ViewModelFactory(this.component, this, 22);
      this.viewModelProvider23 = new ViewModelFactory(this.component, this, 23);
      this.viewModelProvider24 = new ViewModelFactory(this.component, this, 24);
      this.localeViewModelProvider = new ViewModelFactory(this.component, this, 25);
      this.viewModelProvider26 = new ViewModelFactory(this.component, this, 26);
      this.viewModelProvider27 = new ViewModelFactory(this.component, this, 27);
      this.myStuffAddonsViewModelProvider = new ViewModelFactory(this.component, this, 28);
      this.viewModelProvider29 = new ViewModelFactory(this.component, this, 29);
      this.viewModelProvider30 = new ViewModelFactory(this.component, this, 30);
      this.viewModelProvider31 = new ViewModelFactory(this.component, this, 31);
      this.viewModelProvider32 = new ViewModelFactory(this.component, this, 32);
      this.profileSelectorViewModelProvider = new ViewModelFactory(this.component, this, 33);
      // Index 34 is skipped: the sequence goes from 33 straight to 35, and nothing else in the
      // module refers to 34.
      this.viewModelProvider35 = new ViewModelFactory(this.component, this, 35);
      this.viewModelProvider36 = new ViewModelFactory(this.component, this, 36);
      this.viewModelProvider37 = new ViewModelFactory(this.component, this, 37);
      this.viewModelProvider38 = new ViewModelFactory(this.component, this, 38);
      this.viewModelProvider39 = new ViewModelFactory(this.component, this, 39);
      // Indexes 40 to 46 are seven named factories in a row, and their map keys all come from
      // imported generated key classes.
      this.tvAuthBackdropViewModelProvider = new ViewModelFactory(this.component, this, 40);
      this.tvBillboardTrailerViewModelProvider = new ViewModelFactory(this.component, this, 41);
      this.tvDeepLinkViewModelProvider = new ViewModelFactory(this.component, this, 42);
      this.tvDetailViewModelProvider = new ViewModelFactory(this.component, this, 43);
      this.tvDevicesViewModelProvider = new ViewModelFactory(this.component, this, 44);
      this.tvPairingViewModelProvider = new ViewModelFactory(this.component, this, 45);
      this.tvSearchViewModelProvider = new ViewModelFactory(this.component, this, 46);
      // Indexes 47 to 49 close the sequence, and their keys are string literals.
      this.viewModelProvider47 = new ViewModelFactory(this.component, this, 47);
      this.viewModelProvider48 = new ViewModelFactory(this.component, this, 48);
      this.viewModelProvider49 = new ViewModelFactory(this.component, this, 49);
   }

   /**
    * Builds a fresh ImmutableMap on every call from the factory fields. The factories themselves
    * are created once, in the constructor, and every returned map shares them.
    */
   @Override
   public Map getHiltViewModelMap() {
      // 49 is the expected size and must track the number of put calls below. Adding a view model
      // means a new field, a constructor line with the next index, and a put here.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(49);
      // Keys are the view models' binary class names, as literals or as a generated
      // lazyClassKeyName constant, passed on exactly as written. They are all distinct.
      builder.put("unnamed.AddonSyncer", this.viewModelProvider0);
      // The puts follow index order from 0 to 49 without 34. An ImmutableMap keeps insertion
      // order, so the built map lists its entries in that order too.
      builder.put("unnamed.CatalogBuilder", this.viewModelProvider1);
      // Keys taken from a generated lazyClassKeyName constant belong exactly to the named fields,
      // and every numbered field uses a string literal.
      builder.put(AdultViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.adultViewModelProvider);
      builder.put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.authViewModelProvider);
      builder.put("unnamed.AuthViewModel3", this.viewModelProvider4);
      builder.put("unnamed.AccountBackdropViewModel", this.viewModelProvider5);
      builder.put("unnamed.CategoriesViewModel", this.viewModelProvider6);
      builder.put("unnamed.DetailViewModel", this.viewModelProvider7);
      builder.put("unnamed.WatchHistory", this.viewModelProvider8);
      builder.put("unnamed.SessionViewModel", this.viewModelProvider9);
      builder.put("unnamed.DevicePairingViewModel", this.viewModelProvider10);
      builder.put("unnamed.EmailCodeViewModel", this.viewModelProvider11);
      builder.put("unnamed.StreamRepository", this.viewModelProvider12);
      builder.put(ExternalPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.externalPlayerViewModelProvider);
      builder.put("unnamed.HomeViewModel", this.viewModelProvider14);
      builder.put("unnamed.InstallAddonViewModel", this.viewModelProvider15);
      builder.put("unnamed.PlaylistViewModel", this.viewModelProvider16);
      builder.put("unnamed.AuthRepositoryHolder", this.viewModelProvider17);
      builder.put("unnamed.SettingsViewModel", this.viewModelProvider18);
      builder.put("unnamed.IptvChannelViewModel", this.viewModelProvider19);
      builder.put(KidsLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.kidsLockViewModelProvider);
      builder.put("unnamed.ProfilePinViewModel", this.viewModelProvider21);
      builder.put("unnamed.ListSourceViewModel", this.viewModelProvider22);
      builder.put("unnamed.LiveTvViewModel", this.viewModelProvider23);
      builder.put("unnamed.FlowStateViewModel", this.viewModelProvider24);
      builder.put(LocaleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.localeViewModelProvider);
      builder.put("unnamed.StateHolderBase", this.viewModelProvider26);
      builder.put("unnamed.MoviesShowsProvider", this.viewModelProvider27);
      builder.put(MyStuffAddonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.myStuffAddonsViewModelProvider);
      builder.put("unnamed.DownloadsContext", this.viewModelProvider29);
      builder.put("unnamed.AccountLinkViewModel", this.viewModelProvider30);
      builder.put("unnamed.PhoneTrailerViewModel", this.viewModelProvider31);
      builder.put("unnamed.PlayerProgressViewModel", this.viewModelProvider32);
      // After index 33 the next put is index 35, matching the constructor, so 49 entries are put
      // in all.
      builder.put(ProfileSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.profileSelectorViewModelProvider);
      builder.put("unnamed.SearchViewModel", this.viewModelProvider35);
      builder.put("unnamed.SeeAllCatalogModel", this.viewModelProvider36);
      builder.put("unnamed.BackfillDependencies", this.viewModelProvider37);
      builder.put("unnamed.RemoteCatalogViewModel", this.viewModelProvider38);
      builder.put("unnamed.TrailerPlayerViewModel", this.viewModelProvider39);
      // Indexes 40 to 46 come as one run of seven constant keys, each from its own imported key
      // class.
      builder.put(TvAuthBackdropViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.tvAuthBackdropViewModelProvider);
      builder.put(TvBillboardTrailerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.tvBillboardTrailerViewModelProvider);
      builder.put(TvDeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.tvDeepLinkViewModelProvider);
      builder.put(TvDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.tvDetailViewModelProvider);
      builder.put(TvDevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.tvDevicesViewModelProvider);
      builder.put(TvPairingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.tvPairingViewModelProvider);
      builder.put(TvSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.tvSearchViewModelProvider);
      builder.put("unnamed.CacheStore", this.viewModelProvider47);
      builder.put("unnamed.AboutViewModel", this.viewModelProvider48);
      builder.put("unnamed.WelcomeViewModel", this.viewModelProvider49);
      // buildOrThrow throws IllegalArgumentException on any repeated key. A duplicated key
      // therefore fails here instead of one entry silently replacing another.
      ImmutableMap map = builder.buildOrThrow();
      // The built map is returned wrapped in a LazyClassKeyMap.
      return LazyClassKeyMap.of(map);
   }

   /**
    * No factory in this module is registered for assisted creation, so this returns an empty
    * immutable map on every call.
    */
   @Override
   public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
   }
}
