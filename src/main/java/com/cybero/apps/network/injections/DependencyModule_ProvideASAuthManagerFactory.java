/*
 * Supplies the chat AuthManager. It pulls an account manager, a Firebase auth manager and an auth
 * token service from their providers and passes them to DependencyModule.provideASAuthManager. The
 * constructor and create only store the module and the providers. Each get resolves all three
 * providers and goes through the static proxy, which rejects a null result.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.user.auth.AuthManager;
import com.cybero.chat.user.auth.token.GetAuthTokenService;
import com.valdano.memberservices.dalton.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideASAuthManagerFactory implements Factory<AuthManager> {
  private final DependencyModule module;

  private final Provider<AccountManager> p_accountMgrProvider;

  /**
   * Two unrelated AuthManager types meet in this file. The simple name refers to the chat one
   * imported above, so this Firebase auth manager is written with its full package to keep the two
   * apart.
   */
  private final Provider<com.jalsator.dependencies.firebase.auth.AuthManager> p_authMgrProvider;

  private final Provider<GetAuthTokenService> p_tokenServiceProvider;

  public DependencyModule_ProvideASAuthManagerFactory(
      DependencyModule module,
      Provider<AccountManager> p_accountMgrProvider,
      Provider<com.jalsator.dependencies.firebase.auth.AuthManager> p_authMgrProvider,
      Provider<GetAuthTokenService> p_tokenServiceProvider) {
    this.module = module;
    this.p_accountMgrProvider = p_accountMgrProvider;
    this.p_authMgrProvider = p_authMgrProvider;
    this.p_tokenServiceProvider = p_tokenServiceProvider;
  }

  @Override
  public AuthManager get() {
    // Java evaluates arguments left to right, so the providers are asked in the order account
    // manager, Firebase auth manager, token service before the module method runs.
    return proxyProvideASAuthManager(
        module,
        p_accountMgrProvider.get(),
        p_authMgrProvider.get(),
        p_tokenServiceProvider.get());
  }

  public static DependencyModule_ProvideASAuthManagerFactory create(
      DependencyModule module,
      Provider<AccountManager> p_accountMgrProvider,
      Provider<com.jalsator.dependencies.firebase.auth.AuthManager> p_authMgrProvider,
      Provider<GetAuthTokenService> p_tokenServiceProvider) {
    return new DependencyModule_ProvideASAuthManagerFactory(
        module, p_accountMgrProvider, p_authMgrProvider, p_tokenServiceProvider);
  }

  /** Proxies {@link DependencyModule#provideASAuthManager(AccountManager, com.jalsator.dependencies.firebase.auth.AuthManager, GetAuthTokenService)}. */
  public static AuthManager proxyProvideASAuthManager(
      DependencyModule instance,
      AccountManager p_accountMgr,
      com.jalsator.dependencies.firebase.auth.AuthManager p_authMgr,
      GetAuthTokenService p_tokenService) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so a caller of get never receives null for this binding.
    return Preconditions.checkNotNull(
        instance.provideASAuthManager(p_accountMgr, p_authMgr, p_tokenService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
