/*
 * Supplies a GetStreamSessionsService by handing the OkHttpClient from its provider to
 * DependencyModule.provideGetStreamSessionsService each time get() is called. A static proxy
 * refuses a null result.
 */
package com.cybero.apps.network.injections;

import com.cybero.streams.services.GetStreamSessionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetStreamSessionsServiceFactory
    implements Factory<GetStreamSessionsService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetStreamSessionsServiceFactory(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetStreamSessionsService get() {
    // Every get() makes a new call into the module. Any reuse of one service instance must come
    // from scoping outside this factory.
    return proxyProvideGetStreamSessionsService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetStreamSessionsServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetStreamSessionsServiceFactory(module, clientProvider);
  }

  public static GetStreamSessionsService proxyProvideGetStreamSessionsService(
      DependencyModule instance, OkHttpClient client) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        instance.provideGetStreamSessionsService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
