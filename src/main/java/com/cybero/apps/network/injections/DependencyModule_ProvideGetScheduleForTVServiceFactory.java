package com.cybero.apps.network.injections;

import com.apollographql.apollo3.ApolloClient;
import com.cybero.schedule.services.GetScheduleForLinearService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides GetScheduleForLinearService. The module method is named provideGetScheduleForTVService,
 * and the static helper keeps that name.
 */
public final class DependencyModule_ProvideGetScheduleForTVServiceFactory implements Factory<GetScheduleForLinearService> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  public DependencyModule_ProvideGetScheduleForTVServiceFactory(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetScheduleForLinearService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetScheduleForTVService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetScheduleForTVServiceFactory create(DependencyModule module,
      Provider<ApolloClient> clientProvider) {
    return new DependencyModule_ProvideGetScheduleForTVServiceFactory(module, clientProvider);
  }

  public static GetScheduleForLinearService provideGetScheduleForTVService(DependencyModule instance,
      ApolloClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetScheduleForTVService(client));
  }
}
