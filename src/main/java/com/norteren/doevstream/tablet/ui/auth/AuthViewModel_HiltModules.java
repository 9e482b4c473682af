/*
 * Holds two nested module classes for AuthViewModel: BindsModule declares an abstract binds() from
 * the view model to ViewModel, and KeyModule.provide() returns true.
 */
package com.norteren.doevstream.tablet.ui.auth;

import androidx.lifecycle.ViewModel;

public final class AuthViewModel_HiltModules {
    private AuthViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(AuthViewModel authViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
