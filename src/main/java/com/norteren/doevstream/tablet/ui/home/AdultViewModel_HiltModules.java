/*
 * Holds two nested module classes for AdultViewModel: BindsModule declares an abstract binds()
 * from the view model to ViewModel, and KeyModule.provide() returns the constant true.
 */
package com.norteren.doevstream.tablet.ui.home;

import androidx.lifecycle.ViewModel;

public final class AdultViewModel_HiltModules {
    private AdultViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(AdultViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
