package com.cybero.apps.network.injections;

import com.cybero.streams.services.GetStreamsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides GetStreamsService. The module method is named provideGetChannelsService, and the static
 * helper keeps that name.
 */
public final class DependencyModule_ProvideGetChannelsServiceFactory implements Factory<GetStreamsService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetChannelsServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetStreamsService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetChannelsService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetChannelsServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetChannelsServiceFactory(module, clientProvider);
  }

  public static GetStreamsService provideGetChannelsService(DependencyModule instance,
      OkHttpClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetChannelsService(client));
  }
}
