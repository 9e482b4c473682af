/*
 * Wraps ProfileSelectorViewModel_HiltModules.KeyModule.provide(), which always returns true, in a
 * Factory<Boolean>; create() gives back the single instance kept in InstanceHolder.
 */
package com.norteren.doevstream.tablet.ui.profile;

import dagger.internal.Factory;

public final class ProfileSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The value comes from KeyModule.provide(), so changing it there changes what get() returns.
    return ProfileSelectorViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ProfileSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new ProfileSelectorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
