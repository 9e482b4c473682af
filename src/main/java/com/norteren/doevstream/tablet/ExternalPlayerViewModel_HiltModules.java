package com.norteren.doevstream.tablet;

import unnamed.BaseViewModel;

/** Hilt modules for ExternalPlayerViewModel. */
public final class ExternalPlayerViewModel_HiltModules {
  private ExternalPlayerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ExternalPlayerViewModel as a BaseViewModel.
     */
    public abstract BaseViewModel binds(ExternalPlayerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
