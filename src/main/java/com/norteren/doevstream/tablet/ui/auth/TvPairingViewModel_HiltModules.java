package com.norteren.doevstream.tablet.ui.auth;

import unnamed.BaseViewModel;

public final class TvPairingViewModel_HiltModules {
    private TvPairingViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract BaseViewModel binds(TvPairingViewModel tvPairingViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true, so a caller reading this key never sees false.
         */
        public static boolean provide() {
            return true;
        }
    }
}
