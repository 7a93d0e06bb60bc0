/*
 * Supplies a GetAuthTokenService by giving the OkHttpClient from its provider to
 * DependencyModule.provideGetAuthTokenService whenever get() runs. No result is cached here.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.user.auth.token.GetAuthTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetAuthTokenServiceFactory
    implements Factory<GetAuthTokenService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetAuthTokenServiceFactory(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetAuthTokenService get() {
    return proxyProvideGetAuthTokenService(module, clientProvider.get());
  }

  /**
   * Static factory equivalent to calling the constructor. It stores the providers as given and
   * checks none of them for null.
   */
  public static DependencyModule_ProvideGetAuthTokenServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetAuthTokenServiceFactory(module, clientProvider);
  }

  public static GetAuthTokenService proxyProvideGetAuthTokenService(
      DependencyModule instance, OkHttpClient client) {
    // A null from the module fails here with NullPointerException and the shown message.
    return Preconditions.checkNotNull(
        instance.provideGetAuthTokenService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
