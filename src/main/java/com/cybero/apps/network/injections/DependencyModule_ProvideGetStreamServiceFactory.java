package com.cybero.apps.network.injections;

import com.apollographql.apollo3.ApolloClient;
import com.cybero.streams.services.GetStreamService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetStreamService, which the module builds over the injected ApolloClient.
 */
public final class DependencyModule_ProvideGetStreamServiceFactory implements Factory<GetStreamService> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  public DependencyModule_ProvideGetStreamServiceFactory(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetStreamService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetStreamService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetStreamServiceFactory create(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    return new DependencyModule_ProvideGetStreamServiceFactory(module, clientProvider);
  }

  public static GetStreamService provideGetStreamService(DependencyModule instance,
      ApolloClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetStreamService(client));
  }
}
