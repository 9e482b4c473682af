package com.norteren.doevstream.tablet.ui.search;

import androidx.lifecycle.ViewModel;

public final class TvSearchViewModel_HiltModules {
  private TvSearchViewModel_HiltModules() {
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
     * This method is abstract and never called here. It only declares TvSearchViewModel as a
     * ViewModel.
     */
    public abstract ViewModel binds(TvSearchViewModel vm);
  }
}
