/*
 * Exposes the devices KeyModule.provide as a Dagger Factory of Boolean, through one shared
 * instance created on first access.
 */
package com.norteren.doevstream.tablet.ui.account;

import dagger.internal.Factory;

public final class TvDevicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result for Factory<Boolean>; the value is always true.
    return provide();
  }

  public static TvDevicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module so that static callers and get both give the same result.
   */
  public static boolean provide() {
    return TvDevicesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TvDevicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvDevicesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
