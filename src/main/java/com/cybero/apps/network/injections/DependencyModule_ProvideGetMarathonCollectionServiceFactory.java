package com.cybero.apps.network.injections;

import com.apollographql.apollo3.ApolloClient;
import com.cybero.streams.services.GetMarathonCollectionSlugService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides GetMarathonCollectionSlugService. The module method is named
 * provideGetMarathonCollectionService, and the static helper keeps that name.
 */
public final class DependencyModule_ProvideGetMarathonCollectionServiceFactory implements Factory<GetMarathonCollectionSlugService> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  public DependencyModule_ProvideGetMarathonCollectionServiceFactory(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetMarathonCollectionSlugService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetMarathonCollectionService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetMarathonCollectionServiceFactory create(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    return new DependencyModule_ProvideGetMarathonCollectionServiceFactory(module, clientProvider);
  }

  public static GetMarathonCollectionSlugService provideGetMarathonCollectionService(DependencyModule instance,
      ApolloClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetMarathonCollectionService(client));
  }
}
