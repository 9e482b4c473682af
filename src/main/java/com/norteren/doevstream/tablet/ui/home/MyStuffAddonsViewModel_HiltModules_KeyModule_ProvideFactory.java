/*
 * Wraps MyStuffAddonsViewModel's KeyModule.provide() as a Dagger Factory of Boolean. create()
 * returns the one instance held by InstanceHolder, and get() boxes provide(), so it yields true
 * each time.
 */
package com.norteren.doevstream.tablet.ui.home;

import dagger.internal.Factory;

public final class MyStuffAddonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static MyStuffAddonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MyStuffAddonsViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static final class InstanceHolder {
        /**
         * Built once, on the first create() call.
         */
        static final MyStuffAddonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStuffAddonsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
