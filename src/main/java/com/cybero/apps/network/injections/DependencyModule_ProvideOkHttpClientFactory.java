package com.cybero.apps.network.injections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient every HTTP and GraphQL service shares. It takes no dependencies.
 */
public final class DependencyModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DependencyModule module;

  public DependencyModule_ProvideOkHttpClientFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static DependencyModule_ProvideOkHttpClientFactory create(DependencyModule module) {
    return new DependencyModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(DependencyModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
