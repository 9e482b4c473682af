/*
 * Exposes KidsLockViewModel_HiltModules.KeyModule.provide(), which always returns true, as a
 * Factory<Boolean>; create() hands back one shared instance.
 */
package com.norteren.doevstream.tablet.ui.profile;

import dagger.internal.Factory;

public final class KidsLockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KidsLockViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // InstanceHolder is initialized on first access, so the single instance is made once, lazily,
    // even if first calls run concurrently.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KidsLockViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final KidsLockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new KidsLockViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
