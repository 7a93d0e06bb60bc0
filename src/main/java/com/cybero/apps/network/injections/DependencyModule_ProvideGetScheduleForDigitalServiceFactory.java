/*
 * Supplies a GetScheduleForStreamsService built over an ApolloClient: get() resolves the client
 * from its provider and passes it to DependencyModule.provideGetScheduleForDigitalService. The
 * bound type is the streams schedule service, even though the class and module method say Digital.
 * The GetScheduleService factory consumes this type as its first input.
 */
package com.cybero.apps.network.injections;

import com.cybero.schedule.services.GetScheduleForStreamsService;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideGetScheduleForDigitalServiceFactory
    implements Factory<GetScheduleForStreamsService> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  public DependencyModule_ProvideGetScheduleForDigitalServiceFactory(
      DependencyModule module, Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetScheduleForStreamsService get() {
    return proxyProvideGetScheduleForDigitalService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetScheduleForDigitalServiceFactory create(
      DependencyModule module, Provider<ApolloClient> clientProvider) {
    return new DependencyModule_ProvideGetScheduleForDigitalServiceFactory(module, clientProvider);
  }

  public static GetScheduleForStreamsService proxyProvideGetScheduleForDigitalService(
      DependencyModule instance, ApolloClient client) {
    // Rejects a null service with NullPointerException and the shown message.
    return Preconditions.checkNotNull(
        instance.provideGetScheduleForDigitalService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
