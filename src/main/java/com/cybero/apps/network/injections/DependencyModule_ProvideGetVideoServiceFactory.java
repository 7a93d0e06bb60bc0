package com.cybero.apps.network.injections;

import com.apollographql.apollo3.ApolloClient;
import com.cybero.videos.services.GetVideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetVideoService, which the module builds over the injected ApolloClient.
 */
public final class DependencyModule_ProvideGetVideoServiceFactory implements Factory<GetVideoService> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  public DependencyModule_ProvideGetVideoServiceFactory(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetVideoService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetVideoService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetVideoServiceFactory create(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    return new DependencyModule_ProvideGetVideoServiceFactory(module, clientProvider);
  }

  public static GetVideoService provideGetVideoService(DependencyModule instance,
      ApolloClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetVideoService(client));
  }
}
