/*
 * Holds two Hilt module shapes for TvDevicesViewModel: an abstract binding that exposes it as a
 * ViewModel, and a key module whose provide always returns true.
 */
package com.norteren.doevstream.tablet.ui.account;

import androidx.lifecycle.ViewModel;

public final class TvDevicesViewModel_HiltModules {
  private TvDevicesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TvDevicesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
