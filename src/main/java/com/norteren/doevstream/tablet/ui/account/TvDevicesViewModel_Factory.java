/*
 * Builds TvDevicesViewModel for Dagger from four providers: an app Context, a DeviceRepository,
 * AppPreferences and AuthRepository2. create stores the providers, get resolves them on each
 * request, and newInstance passes them by position to the view model constructor.
 */
package com.norteren.doevstream.tablet.ui.account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.AppPreferences;
import unnamed.DeviceRepository;
import unnamed.AuthRepository2;

public final class TvDevicesViewModel_Factory implements Factory<TvDevicesViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRepository2> authRepoProvider;

  /**
   * Private, so instances come only from create; no provider is resolved here.
   */
  private TvDevicesViewModel_Factory(Provider<Context> appContextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository2> authRepoProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public TvDevicesViewModel get() {
    // Looks up all four providers again on every call and returns a new view model each time, in
    // field order.
    return newInstance(appContextProvider.get(), deviceRepositoryProvider.get(), appPreferencesProvider.get(), authRepoProvider.get());
  }

  public static TvDevicesViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository2> authRepoProvider) {
    return new TvDevicesViewModel_Factory(appContextProvider, deviceRepositoryProvider, appPreferencesProvider, authRepoProvider);
  }

  /**
   * Lets a caller holding already-resolved dependencies build the view model directly; argument
   * order must match the TvDevicesViewModel constructor.
   */
  public static TvDevicesViewModel newInstance(Context appContext,
      DeviceRepository deviceRepository, AppPreferences appPreferences, AuthRepository2 authRepo) {
    return new TvDevicesViewModel(appContext, deviceRepository, appPreferences, authRepo);
  }
}
