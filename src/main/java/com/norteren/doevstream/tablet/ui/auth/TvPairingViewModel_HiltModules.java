/*
 * Holds two nested module classes for TvPairingViewModel: BindsModule declares an abstract binds()
 * from the view model to ViewModel, and KeyModule.provide() returns the constant true.
 */
package com.norteren.doevstream.tablet.ui.auth;

import androidx.lifecycle.ViewModel;

public final class TvPairingViewModel_HiltModules {
    private TvPairingViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TvPairingViewModel tvPairingViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
