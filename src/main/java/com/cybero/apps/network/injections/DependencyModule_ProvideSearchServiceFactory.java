/*
 * Produces a SearchService from an OkHttpClient and the AppData configuration via
 * DependencyModule.provideSearchService. The same AppData binding also feeds the simulcast
 * manifest factory. Both inputs are kept as providers and fetched on every get, and the factory
 * stores no instance between calls.
 */
package com.cybero.apps.network.injections;

import com.cybero.apps.network.AppData;
import com.cybero.search.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AppData> configProvider;

  public DependencyModule_ProvideSearchServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider, Provider<AppData> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SearchService get() {
    // The client is resolved before the config, so a failing client binding stops the call before
    // AppData is requested.
    return provideSearchService(module, clientProvider.get(), configProvider.get());
  }

  public static DependencyModule_ProvideSearchServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider, Provider<AppData> configProvider) {
    return new DependencyModule_ProvideSearchServiceFactory(module, clientProvider, configProvider);
  }

  /**
   * Static entry for already resolved values; the module returning null raises
   * NullPointerException here.
   */
  public static SearchService provideSearchService(DependencyModule instance, OkHttpClient client,
      AppData config) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchService(client, config));
  }
}
