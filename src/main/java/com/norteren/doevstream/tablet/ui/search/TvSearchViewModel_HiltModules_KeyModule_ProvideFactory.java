/*
 * Presents TvSearchViewModel_HiltModules.KeyModule.provide(), which always yields true, as a
 * Factory<Boolean> whose create() returns one shared instance.
 */
package com.norteren.doevstream.tablet.ui.search;

import dagger.internal.Factory;

public final class TvSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE, so no new object is made per call.
    return provide();
  }

  public static TvSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TvSearchViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TvSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new TvSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
