package com.norteren.doevstream.tablet.ui.account;

import android.content.Context;

import unnamed.ValueProvider;
import unnamed.AppPreferences;
import unnamed.DeviceRepository;
import unnamed.AuthRepository2;

/**
 * Builds a new TvDevicesViewModel on every get(). The context and repositories are fetched from
 * their providers each time, so whether they are shared depends on those providers.
 */
public final class TvDevicesViewModel_Factory implements ValueProvider<TvDevicesViewModel> {
  private final ValueProvider<Context> appContextProvider;

  private final ValueProvider<DeviceRepository> deviceRepositoryProvider;

  private final ValueProvider<AppPreferences> appPreferencesProvider;

  private final ValueProvider<AuthRepository2> authRepoProvider;

  private TvDevicesViewModel_Factory(ValueProvider<Context> appContextProvider,
      ValueProvider<DeviceRepository> deviceRepositoryProvider,
      ValueProvider<AppPreferences> appPreferencesProvider,
      ValueProvider<AuthRepository2> authRepoProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public TvDevicesViewModel get() {
    // Providers are called left to right before the constructor runs. If one throws, no view model
    // is built and the later providers are not called.
    return newInstance(appContextProvider.get(), deviceRepositoryProvider.get(), appPreferencesProvider.get(), authRepoProvider.get());
  }

  /**
   * A new factory is returned on every call. There are no null checks, so a null provider fails
   * only on the first get().
   */
  public static TvDevicesViewModel_Factory create(
      ValueProvider<Context> appContextProvider,
      ValueProvider<DeviceRepository> deviceRepositoryProvider,
      ValueProvider<AppPreferences> appPreferencesProvider,
      ValueProvider<AuthRepository2> authRepoProvider) {
    return new TvDevicesViewModel_Factory(appContextProvider, deviceRepositoryProvider, appPreferencesProvider, authRepoProvider);
  }

  public static TvDevicesViewModel newInstance(Context appContext,
      DeviceRepository deviceRepository, AppPreferences appPreferences, AuthRepository2 authRepo) {
    return new TvDevicesViewModel(appContext, deviceRepository, appPreferences, authRepo);
  }
}
