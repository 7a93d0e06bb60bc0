package com.cybero.apps.network.injections;

import com.valdano.schedule.services.GetCurrentShowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies GetCurrentShowService, which the module builds over the injected OkHttpClient.
 */
public final class DependencyModule_ProvideGetCurrentShowServiceFactory implements Factory<GetCurrentShowService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetCurrentShowServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetCurrentShowService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetCurrentShowService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetCurrentShowServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetCurrentShowServiceFactory(module, clientProvider);
  }

  public static GetCurrentShowService provideGetCurrentShowService(DependencyModule instance,
      OkHttpClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentShowService(client));
  }
}
