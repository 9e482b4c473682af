package com.norteren.doevstream.tablet.ui.auth;

import unnamed.ValueProvider;
import unnamed.AuthRepository2;

public final class AuthViewModel_Factory implements ValueProvider {
    private final ValueProvider authRepositoryProvider;

    private AuthViewModel_Factory(ValueProvider authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static AuthViewModel_Factory create(ValueProvider authRepositoryProvider) {
        return new AuthViewModel_Factory(authRepositoryProvider);
    }

    public static AuthViewModel newInstance(AuthRepository2 authRepository2) {
        return new AuthViewModel(authRepository2);
    }

    @Override
    public AuthViewModel get() {
        // The provider is read on every call, so each get() builds a new AuthViewModel. The cast
        // throws if the provider yields anything but AuthRepository2.
        AuthViewModel instance = newInstance((AuthRepository2) authRepositoryProvider.get());
        return instance;
    }
}
