/*
 * Supplies ActiveProfileLanguage objects to Dagger. create() stores two raw providers, and each
 * get() pulls a WatchProfileRepository and an AppPreferences from them and passes both to
 * newInstance, which calls the constructor. Nothing is cached here, so every get() returns a new
 * object.
 */
package com.norteren.doevstream.tablet.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.WatchProfileRepository;
import unnamed.AppPreferences;

public final class ActiveProfileLanguage_Factory implements Factory<ActiveProfileLanguage> {
  private final Provider watchProfileRepositoryProvider;

  private final Provider appPreferencesProvider;

  /**
   * Private, so instances come only through create(); the providers are kept but not read until
   * get() runs.
   */
  private ActiveProfileLanguage_Factory(
      Provider watchProfileRepositoryProvider,
      Provider appPreferencesProvider) {
    this.watchProfileRepositoryProvider = watchProfileRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ActiveProfileLanguage get() {
    // The providers are raw, so each result is cast; a provider yielding another type throws
    // ClassCastException here, not at create().
    return newInstance((WatchProfileRepository) watchProfileRepositoryProvider.get(),
        (AppPreferences) appPreferencesProvider.get());
  }

  public static ActiveProfileLanguage_Factory create(
      Provider watchProfileRepositoryProvider,
      Provider appPreferencesProvider) {
    return new ActiveProfileLanguage_Factory(watchProfileRepositoryProvider, appPreferencesProvider);
  }

  /**
   * Static, so callers already holding both dependencies can build the object without any factory
   * or providers.
   */
  public static ActiveProfileLanguage newInstance(WatchProfileRepository watchProfileRepository,
      AppPreferences appPreferences) {
    return new ActiveProfileLanguage(watchProfileRepository, appPreferences);
  }
}
