package com.cybero.apps.network.injections;

import com.apollographql.apollo3.ApolloClient;
import com.cybero.shows.services.GetShowsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetShowsService, which the module builds over the injected ApolloClient.
 */
public final class DependencyModule_ProvideGetShowsServiceFactory implements Factory<GetShowsService> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  public DependencyModule_ProvideGetShowsServiceFactory(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetShowsService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetShowsService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetShowsServiceFactory create(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    return new DependencyModule_ProvideGetShowsServiceFactory(module, clientProvider);
  }

  public static GetShowsService provideGetShowsService(DependencyModule instance,
      ApolloClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetShowsService(client));
  }
}
