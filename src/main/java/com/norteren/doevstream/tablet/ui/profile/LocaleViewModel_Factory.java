/*
 * Builds LocaleViewModel for Dagger from a single ActiveProfileLanguage provider: create() stores
 * the provider, and each get() fetches from it and passes the value to newInstance, creating a new
 * view model per call.
 */
package com.norteren.doevstream.tablet.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocaleViewModel_Factory implements Factory<LocaleViewModel> {
  private final Provider activeProfileLanguageProvider;

  private LocaleViewModel_Factory(
      Provider activeProfileLanguageProvider) {
    this.activeProfileLanguageProvider = activeProfileLanguageProvider;
  }

  @Override
  public LocaleViewModel get() {
    // The raw provider's result is cast, so a wrong binding throws ClassCastException here.
    return newInstance((ActiveProfileLanguage) activeProfileLanguageProvider.get());
  }

  public static LocaleViewModel_Factory create(
      Provider activeProfileLanguageProvider) {
    return new LocaleViewModel_Factory(activeProfileLanguageProvider);
  }

  public static LocaleViewModel newInstance(ActiveProfileLanguage activeProfileLanguage) {
    return new LocaleViewModel(activeProfileLanguage);
  }
}
