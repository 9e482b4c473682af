package com.norteren.doevstream.tablet.ui.profile;

import unnamed.BaseViewModel;

public final class ProfileSelectorViewModel_HiltModules {
  private ProfileSelectorViewModel_HiltModules() {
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
     * This method is abstract with no body. It only declares ProfileSelectorViewModel as a
     * BaseViewModel.
     */
    public abstract BaseViewModel binds(ProfileSelectorViewModel vm);
  }
}
