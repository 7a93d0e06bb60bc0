/*
 * Produces a GetBootstrappedURLService from an OkHttpClient by calling
 * DependencyModule.provideGetBootstrappedURLService. The MediaResourceFactoryBuilder factory in
 * this package takes this service as its m3u8ServiceProvider. Because this factory holds only
 * providers, the client is resolved on each get rather than when the factory is created.
 */
package com.cybero.apps.network.injections;

import com.jalsator.dependencies.auditude.ssai.bootstrap.GetBootstrappedURLService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetBootstrappedURLServiceFactory implements Factory<GetBootstrappedURLService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetBootstrappedURLServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetBootstrappedURLService get() {
    // No result is stored, so two get calls invoke the module method twice and may return
    // different objects.
    return provideGetBootstrappedURLService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetBootstrappedURLServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetBootstrappedURLServiceFactory(module, clientProvider);
  }

  /**
   * Static form usable without a factory instance; it throws NullPointerException if the module
   * returns null.
   */
  public static GetBootstrappedURLService provideGetBootstrappedURLService(DependencyModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBootstrappedURLService(client));
  }
}
