/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, through one shared instance created on
 * first access.
 */
package com.norteren.doevstream.tablet.ui;

import dagger.internal.Factory;

public final class TvDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result because Factory<Boolean> must return an object; the value is
    // always true.
    return provide();
  }

  public static TvDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module so that static callers and get both give the same result.
   */
  public static boolean provide() {
    return TvDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TvDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
