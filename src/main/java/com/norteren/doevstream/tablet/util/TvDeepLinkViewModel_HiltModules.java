/*
 * Holds two modules for TvDeepLinkViewModel: BindsModule exposes the view model as a ViewModel,
 * and KeyModule's provide answers true for its key.
 */
package com.norteren.doevstream.tablet.util;

import androidx.lifecycle.ViewModel;

public final class TvDeepLinkViewModel_HiltModules {
  private TvDeepLinkViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TvDeepLinkViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
