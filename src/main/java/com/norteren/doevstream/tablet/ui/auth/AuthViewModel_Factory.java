/*
 * Builds AuthViewModel instances for Dagger: each get() takes a repository from the provider given
 * to create(), casts it and passes it to newInstance(), so every call yields a new view model.
 */
package com.norteren.doevstream.tablet.ui.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.AuthRepository2;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
    private final Provider authRepositoryProvider;

    private AuthViewModel_Factory(Provider authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static AuthViewModel_Factory create(Provider authRepositoryProvider) {
        return new AuthViewModel_Factory(authRepositoryProvider);
    }

    public static AuthViewModel newInstance(AuthRepository2 authRepository2) {
        return new AuthViewModel(authRepository2);
    }

    @Override
    public AuthViewModel get() {
        // If the provider returns the wrong type, the cast throws ClassCastException here.
        AuthViewModel instance = newInstance((AuthRepository2) authRepositoryProvider.get());
        return instance;
    }
}
