/*
 * Builds KidsLockViewModel instances for Dagger. create() stores an account-repository provider
 * and an auth-repository provider, and each get() reads both and hands the results to newInstance,
 * which calls the constructor, giving a fresh view model per call.
 */
package com.norteren.doevstream.tablet.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.AccountRepository;
import unnamed.AuthRepository2;

public final class KidsLockViewModel_Factory implements Factory<KidsLockViewModel> {
  private final Provider accountRepoProvider;

  private final Provider authRepoProvider;

  private KidsLockViewModel_Factory(Provider accountRepoProvider,
      Provider authRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public KidsLockViewModel get() {
    // Order matters: AccountRepository is the first constructor argument and AuthRepository2 the
    // second, matching newInstance.
    return newInstance((AccountRepository) accountRepoProvider.get(),
        (AuthRepository2) authRepoProvider.get());
  }

  public static KidsLockViewModel_Factory create(Provider accountRepoProvider,
      Provider authRepoProvider) {
    return new KidsLockViewModel_Factory(accountRepoProvider, authRepoProvider);
  }

  public static KidsLockViewModel newInstance(AccountRepository accountRepo, AuthRepository2 authRepo) {
    return new KidsLockViewModel(accountRepo, authRepo);
  }
}
