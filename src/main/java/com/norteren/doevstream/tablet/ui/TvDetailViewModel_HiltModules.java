/*
 * Holds two Hilt module shapes for TvDetailViewModel: an abstract binding that exposes it as a
 * ViewModel, and a key module whose provide always returns true.
 */
package com.norteren.doevstream.tablet.ui;

import androidx.lifecycle.ViewModel;

public final class TvDetailViewModel_HiltModules {
  private TvDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TvDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
