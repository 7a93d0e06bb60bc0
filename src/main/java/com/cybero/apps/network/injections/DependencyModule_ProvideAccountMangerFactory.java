/*
 * Builds the AccountManager by passing an OkHttp client and a user profile broker from their
 * providers to DependencyModule.provideAccountManger. The call goes through a static proxy that
 * refuses a null result.
 */
package com.cybero.apps.network.injections;

import com.cybero.account.DaltonUserProfileBroker;
import com.valdano.memberservices.dalton.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideAccountMangerFactory
    implements Factory<AccountManager> {
  /**
   * The module is held only so that each get can call its provide method. The factory builds
   * nothing of its own.
   */
  private final DependencyModule module;

  private final Provider<OkHttpClient> p_clientProvider;

  private final Provider<DaltonUserProfileBroker> userProfileBrokerProvider;

  public DependencyModule_ProvideAccountMangerFactory(
      DependencyModule module,
      Provider<OkHttpClient> p_clientProvider,
      Provider<DaltonUserProfileBroker> userProfileBrokerProvider) {
    this.module = module;
    this.p_clientProvider = p_clientProvider;
    this.userProfileBrokerProvider = userProfileBrokerProvider;
  }

  @Override
  public AccountManager get() {
    // The client and the broker are fetched from their providers on every get, client first, and
    // then passed in that order.
    return proxyProvideAccountManger(
        module, p_clientProvider.get(), userProfileBrokerProvider.get());
  }

  public static DependencyModule_ProvideAccountMangerFactory create(
      DependencyModule module,
      Provider<OkHttpClient> p_clientProvider,
      Provider<DaltonUserProfileBroker> userProfileBrokerProvider) {
    return new DependencyModule_ProvideAccountMangerFactory(
        module, p_clientProvider, userProfileBrokerProvider);
  }

  /** Proxies {@link DependencyModule#provideAccountManger(OkHttpClient, DaltonUserProfileBroker)}. */
  public static AccountManager proxyProvideAccountManger(
      DependencyModule instance,
      OkHttpClient p_client,
      DaltonUserProfileBroker userProfileBroker) {
    // A null from provideAccountManger becomes a NullPointerException here instead of reaching
    // whatever asked for the AccountManager.
    return Preconditions.checkNotNull(
        instance.provideAccountManger(p_client, userProfileBroker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
