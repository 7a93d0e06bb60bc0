package com.cybero.apps.network.injections;

import com.cybero.schedule.services.GetMarathonScheduleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies GetMarathonScheduleService, which the module builds over the injected OkHttpClient.
 */
public final class DependencyModule_ProvideGetMarathonScheduleServiceFactory implements Factory<GetMarathonScheduleService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetMarathonScheduleServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetMarathonScheduleService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetMarathonScheduleService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetMarathonScheduleServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetMarathonScheduleServiceFactory(module, clientProvider);
  }

  public static GetMarathonScheduleService provideGetMarathonScheduleService(DependencyModule instance,
      OkHttpClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetMarathonScheduleService(client));
  }
}
