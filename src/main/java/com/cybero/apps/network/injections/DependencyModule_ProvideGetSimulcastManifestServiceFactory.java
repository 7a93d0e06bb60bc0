/*
 * Produces a GetSimulcastManifestService from an ApolloClient and the AppData configuration via
 * DependencyModule.provideGetSimulcastManifestService. Most sibling factories here take an
 * OkHttpClient; this one depends on ApolloClient instead. Both values are resolved only when get
 * runs, and each call builds through the module again.
 */
package com.cybero.apps.network.injections;

import com.cybero.apps.network.AppData;
import com.cybero.simulcast.services.GetSimulcastManifestService;
import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideGetSimulcastManifestServiceFactory implements Factory<GetSimulcastManifestService> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  private final Provider<AppData> configProvider;

  public DependencyModule_ProvideGetSimulcastManifestServiceFactory(DependencyModule module,
      Provider<ApolloClient> clientProvider, Provider<AppData> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GetSimulcastManifestService get() {
    // ApolloClient is resolved before AppData, so an exception from the client binding means the
    // config provider is never consulted.
    return provideGetSimulcastManifestService(module, clientProvider.get(), configProvider.get());
  }

  public static DependencyModule_ProvideGetSimulcastManifestServiceFactory create(
      DependencyModule module, Provider<ApolloClient> clientProvider,
      Provider<AppData> configProvider) {
    return new DependencyModule_ProvideGetSimulcastManifestServiceFactory(module, clientProvider, configProvider);
  }

  public static GetSimulcastManifestService provideGetSimulcastManifestService(
      DependencyModule instance, ApolloClient client, AppData config) {
    // Static path for callers that already have both values; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSimulcastManifestService(client, config));
  }
}
