/*
 * Supplies KeyModule's constant true through the Factory interface. get and provide both delegate
 * to KeyModule.provide. create always returns the same instance.
 */
package com.norteren.doevstream.tablet;

import dagger.internal.Factory;

public final class ExternalPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExternalPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExternalPlayerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create call, so INSTANCE is built lazily and
   * exactly once.
   */
  public static final class InstanceHolder {
    static final ExternalPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExternalPlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
