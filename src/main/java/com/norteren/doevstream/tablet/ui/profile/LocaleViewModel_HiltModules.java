package com.norteren.doevstream.tablet.ui.profile;

import unnamed.BaseViewModel;

public final class LocaleViewModel_HiltModules {
  private LocaleViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method is abstract and never invoked here. It only declares LocaleViewModel as a
     * BaseViewModel.
     */
    public abstract BaseViewModel binds(LocaleViewModel vm);
  }
}
