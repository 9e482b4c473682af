package com.norteren.doevstream.tablet.ui.profile;

import androidx.lifecycle.ViewModel;

public final class KidsLockViewModel_HiltModules {
  private KidsLockViewModel_HiltModules() {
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
     * This method is abstract and has no body, so nothing runs here. It only declares
     * KidsLockViewModel usable as a ViewModel.
     */
    public abstract ViewModel binds(KidsLockViewModel vm);
  }
}
