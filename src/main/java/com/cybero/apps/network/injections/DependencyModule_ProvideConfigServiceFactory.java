package com.cybero.apps.network.injections;

import com.cybero.apps.network.config.services.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies ConfigService, which the module builds over the injected OkHttpClient.
 */
public final class DependencyModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideConfigServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ConfigService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideConfigService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideConfigServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideConfigServiceFactory(module, clientProvider);
  }

  public static ConfigService provideConfigService(DependencyModule instance,
      OkHttpClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(client));
  }
}
