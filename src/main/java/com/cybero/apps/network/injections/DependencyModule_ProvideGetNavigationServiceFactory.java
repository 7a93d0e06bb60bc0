/*
 * Builds a GetNavManifestService by passing an OkHttpClient and a GetStreamService into
 * DependencyModule.provideGetNavigationService. The method name says navigation service, but the
 * type produced is GetNavManifestService. Both inputs stay as providers until get runs, and each
 * get calls the module method again without caching.
 */
package com.cybero.apps.network.injections;

import com.cybero.streams.services.GetNavManifestService;
import com.cybero.streams.services.GetStreamService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetNavigationServiceFactory implements Factory<GetNavManifestService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GetStreamService> streamServiceProvider;

  public DependencyModule_ProvideGetNavigationServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GetStreamService> streamServiceProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.streamServiceProvider = streamServiceProvider;
  }

  @Override
  public GetNavManifestService get() {
    // The client provider is asked before the stream service provider, so a failure in the client
    // binding stops the call before any stream service is requested.
    return provideGetNavigationService(module, clientProvider.get(), streamServiceProvider.get());
  }

  public static DependencyModule_ProvideGetNavigationServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider,
      Provider<GetStreamService> streamServiceProvider) {
    return new DependencyModule_ProvideGetNavigationServiceFactory(module, clientProvider, streamServiceProvider);
  }

  /**
   * The parameter order is client, then stream service, matching the module method; a null return
   * throws NullPointerException.
   */
  public static GetNavManifestService provideGetNavigationService(DependencyModule instance,
      OkHttpClient client, GetStreamService streamService) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetNavigationService(client, streamService));
  }
}
