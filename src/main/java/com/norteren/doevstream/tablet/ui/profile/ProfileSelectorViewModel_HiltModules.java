package com.norteren.doevstream.tablet.ui.profile;

import androidx.lifecycle.ViewModel;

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
     * ViewModel.
     */
    public abstract ViewModel binds(ProfileSelectorViewModel vm);
  }
}
