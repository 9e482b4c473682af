/*
 * Wraps LocaleViewModel_HiltModules.KeyModule.provide(), which always returns true, as a
 * Factory<Boolean>; create() returns the single instance held in InstanceHolder.
 */
package com.norteren.doevstream.tablet.ui.profile;

import dagger.internal.Factory;

public final class LocaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocaleViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens in create().
     */
    static final LocaleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new LocaleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
