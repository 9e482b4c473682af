/*
 * Fills three fields of a MainActivity from providers. The create method stores the providers.
 * Then injectMembers asks each provider for a value in turn and writes it through the matching
 * static setter. Other code can also call those setters with values of its own.
 */
package com.norteren.doevstream;

import com.norteren.doevstream.tablet.util.TvDeepLinkCoordinator;

import unnamed.AppPreferences;
import unnamed.ProfileFlagsModel;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> dependencyHolderProvider;

  private final Provider<TvDeepLinkCoordinator> deepLinkCoordinatorProvider;

  private final Provider<ProfileFlagsModel> activeProfileFlagsProvider;

  /**
   * Private, so the only way to get an instance is through create.
   */
  private MainActivity_MembersInjector(Provider<AppPreferences> dependencyHolderProvider,
      Provider<TvDeepLinkCoordinator> deepLinkCoordinatorProvider,
      Provider<ProfileFlagsModel> activeProfileFlagsProvider) {
    this.dependencyHolderProvider = dependencyHolderProvider;
    this.deepLinkCoordinatorProvider = deepLinkCoordinatorProvider;
    this.activeProfileFlagsProvider = activeProfileFlagsProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked again on every injectMembers call. Whether the activity gets a shared
    // object or a fresh one depends on that provider's binding, not on this class.
    injectDependencyHolder(instance, dependencyHolderProvider.get());
    injectDeepLinkCoordinator(instance, deepLinkCoordinatorProvider.get());
    injectActiveProfileFlags(instance, activeProfileFlagsProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppPreferences> dependencyHolderProvider,
      Provider<TvDeepLinkCoordinator> deepLinkCoordinatorProvider,
      Provider<ProfileFlagsModel> activeProfileFlagsProvider) {
    return new MainActivity_MembersInjector(dependencyHolderProvider, deepLinkCoordinatorProvider, activeProfileFlagsProvider);
  }

  /**
   * Writes straight to the field, so MainActivity's dependencyHolder, deepLinkCoordinator and
   * activeProfileFlags fields cannot be private.
   */
  public static void injectDependencyHolder(MainActivity instance, AppPreferences dependencyHolder) {
    instance.dependencyHolder = dependencyHolder;
  }

  public static void injectDeepLinkCoordinator(MainActivity instance,
      TvDeepLinkCoordinator deepLinkCoordinator) {
    instance.deepLinkCoordinator = deepLinkCoordinator;
  }

  public static void injectActiveProfileFlags(MainActivity instance,
      ProfileFlagsModel activeProfileFlags) {
    instance.activeProfileFlags = activeProfileFlags;
  }
}
