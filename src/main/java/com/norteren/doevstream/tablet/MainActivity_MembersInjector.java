/*
 * Fills MainActivity's deepLinkCoordinator and prefs fields from two providers. injectMembers gets
 * one value from each provider and assigns it through the static helpers. Those helpers can also
 * be called directly with values that are already built.
 */
package com.norteren.doevstream.tablet;

import com.norteren.doevstream.tablet.util.TvDeepLinkCoordinator;

import unnamed.AppPreferences;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<TvDeepLinkCoordinator> deepLinkCoordinatorProvider;

  private final Provider<AppPreferences> prefsProvider;

  private MainActivity_MembersInjector(
      Provider<TvDeepLinkCoordinator> deepLinkCoordinatorProvider,
      Provider<AppPreferences> prefsProvider) {
    this.deepLinkCoordinatorProvider = deepLinkCoordinatorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The coordinator is assigned before prefs; each provider is asked for a value on every
    // injectMembers call.
    injectDeepLinkCoordinator(instance, deepLinkCoordinatorProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<TvDeepLinkCoordinator> deepLinkCoordinatorProvider,
      Provider<AppPreferences> prefsProvider) {
    return new MainActivity_MembersInjector(deepLinkCoordinatorProvider, prefsProvider);
  }

  public static void injectDeepLinkCoordinator(MainActivity instance,
      TvDeepLinkCoordinator deepLinkCoordinator) {
    // Assigns the field directly, so it must be accessible from this package.
    instance.deepLinkCoordinator = deepLinkCoordinator;
  }

  public static void injectPrefs(MainActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
