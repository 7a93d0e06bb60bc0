/*
 * Produces a ComicsService by passing an OkHttpClient from clientProvider into
 * DependencyModule.provideComicsService. Nothing is cached. Every get fetches a client and calls
 * the module method anew, so sharing a service instance depends on the component's scoping.
 */
package com.cybero.apps.network.injections;

import com.cybero.comics.services.ComicsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideComicsServiceFactory implements Factory<ComicsService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideComicsServiceFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ComicsService get() {
    return provideComicsService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideComicsServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideComicsServiceFactory(module, clientProvider);
  }

  /**
   * Lets a component that already holds a client call the module method directly; a null result
   * throws NullPointerException rather than reaching the caller.
   */
  public static ComicsService provideComicsService(DependencyModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideComicsService(client));
  }
}
