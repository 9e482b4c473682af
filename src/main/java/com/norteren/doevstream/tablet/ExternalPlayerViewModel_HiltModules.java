/*
 * Groups two holders for ExternalPlayerViewModel. BindsModule declares it as a ViewModel, and
 * KeyModule.provide returns a constant true.
 */
package com.norteren.doevstream.tablet;

import androidx.lifecycle.ViewModel;

/** Hilt modules for ExternalPlayerViewModel. */
public final class ExternalPlayerViewModel_HiltModules {
  private ExternalPlayerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ExternalPlayerViewModel as a ViewModel.
     */
    public abstract ViewModel binds(ExternalPlayerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Constant; the value never depends on input.
      return true;
    }
  }
}
