package com.cybero.apps.network.injections;

import com.apollographql.apollo3.ApolloClient;
import com.cybero.shows.services.GetShowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetShowService, which the module builds over the injected ApolloClient.
 */
public final class DependencyModule_ProvideGetShowServiceFactory implements Factory<GetShowService> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  public DependencyModule_ProvideGetShowServiceFactory(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetShowService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetShowService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetShowServiceFactory create(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    return new DependencyModule_ProvideGetShowServiceFactory(module, clientProvider);
  }

  public static GetShowService provideGetShowService(DependencyModule instance,
      ApolloClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetShowService(client));
  }
}
