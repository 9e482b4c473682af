package com.norteren.doevstream.tablet.ui.profile;

import androidx.lifecycle.ViewModel;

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
     * ViewModel.
     */
    public abstract ViewModel binds(LocaleViewModel vm);
  }
}
