/*
 * Produces a MediaLoader by giving an OkHttpClient from httpClientProvider to
 * DependencyModule.provideMediaLoader. The client is resolved on each get rather than at
 * construction, and the factory stores no result. Sharing a loader therefore depends on how the
 * component scopes this binding.
 */
package com.cybero.apps.network.injections;

import com.cybero.videos.player.loaders.MediaLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideMediaLoaderFactory implements Factory<MediaLoader> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideMediaLoaderFactory(DependencyModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public MediaLoader get() {
    // Each call fetches a client and builds through the module again.
    return provideMediaLoader(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideMediaLoaderFactory create(DependencyModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideMediaLoaderFactory(module, httpClientProvider);
  }

  /**
   * Rejects a null MediaLoader from the module with NullPointerException.
   */
  public static MediaLoader provideMediaLoader(DependencyModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaLoader(httpClient));
  }
}
