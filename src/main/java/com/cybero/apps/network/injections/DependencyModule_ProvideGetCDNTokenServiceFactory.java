/*
 * Produces a GetCDNTokenService by passing an OkHttpClient to
 * DependencyModule.provideGetCDNTokenService. The GetMediaService factory in this package takes
 * this result as its tokenServiceProvider. Each get resolves the client again and calls the module
 * method afresh.
 */
package com.cybero.apps.network.injections;

import com.valdano.security.services.cdn.GetCDNTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetCDNTokenServiceFactory implements Factory<GetCDNTokenService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetCDNTokenServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetCDNTokenService get() {
    // The client is looked up only at this point, so an unresolvable client binding fails when get
    // is called, not when the factory is created.
    return provideGetCDNTokenService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetCDNTokenServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetCDNTokenServiceFactory(module, clientProvider);
  }

  /**
   * Rejects a null module result with NullPointerException.
   */
  public static GetCDNTokenService provideGetCDNTokenService(DependencyModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCDNTokenService(client));
  }
}
