package com.cybero.apps.network.injections;

import com.cybero.featured.services.GetFeatureManifestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides GetFeatureManifestService. The module method is named provideGetFeatureVideosService, and
 * the static helper keeps that name.
 */
public final class DependencyModule_ProvideGetFeatureVideosServiceFactory implements Factory<GetFeatureManifestService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetFeatureVideosServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetFeatureManifestService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return provideGetFeatureVideosService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetFeatureVideosServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetFeatureVideosServiceFactory(module, clientProvider);
  }

  public static GetFeatureManifestService provideGetFeatureVideosService(DependencyModule instance,
      OkHttpClient client) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFeatureVideosService(client));
  }
}
