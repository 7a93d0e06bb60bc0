/*
 * Supplies a GetUserProfileBackgroundsService by passing the OkHttpClient from its provider to
 * DependencyModule.provideGetUserProfileBackgroundsService on each get() call. It throws
 * NullPointerException instead of returning a null service.
 */
package com.cybero.apps.network.injections;

import com.cybero.account.services.GetUserProfileBackgroundsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetUserProfileBackgroundsServiceFactory
    implements Factory<GetUserProfileBackgroundsService> {
  private final DependencyModule module;

  /**
   * The HTTP client is the only dependency passed through. Any other configuration the service
   * uses is up to the module method.
   */
  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetUserProfileBackgroundsServiceFactory(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetUserProfileBackgroundsService get() {
    return proxyProvideGetUserProfileBackgroundsService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetUserProfileBackgroundsServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    // Returns a new factory on each call. Two factories built from the same arguments share that
    // module and provider objects.
    return new DependencyModule_ProvideGetUserProfileBackgroundsServiceFactory(
        module, clientProvider);
  }

  public static GetUserProfileBackgroundsService proxyProvideGetUserProfileBackgroundsService(
      DependencyModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideGetUserProfileBackgroundsService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
