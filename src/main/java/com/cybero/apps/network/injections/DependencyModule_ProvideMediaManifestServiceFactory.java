/*
 * Produces a GetMediaManifestService from an OkHttpClient via
 * DependencyModule.provideMediaManifestService. The GetMediaService factory in this package
 * consumes this result as its manifestServiceProvider, so changes to this binding reach media
 * lookups too. The client is resolved on each get.
 */
package com.cybero.apps.network.injections;

import com.valdano.video.manifest.services.GetMediaManifestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideMediaManifestServiceFactory implements Factory<GetMediaManifestService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideMediaManifestServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetMediaManifestService get() {
    // Nothing is cached between calls; each get invokes the module method again with a freshly
    // requested client.
    return provideMediaManifestService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideMediaManifestServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideMediaManifestServiceFactory(module, clientProvider);
  }

  /**
   * Static path usable with an already resolved client; a null return throws NullPointerException.
   */
  public static GetMediaManifestService provideMediaManifestService(DependencyModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaManifestService(client));
  }
}
