/*
 * Supplies a GetUserProfileService by passing the OkHttpClient from its provider to
 * DependencyModule.provideGetUserProfileService whenever get() runs. The same service type is also
 * an input of the profile broker factory.
 */
package com.cybero.apps.network.injections;

import com.cybero.account.services.GetUserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetUserProfileServiceFactory
    implements Factory<GetUserProfileService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetUserProfileServiceFactory(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetUserProfileService get() {
    // Delegates to the static proxy, so the null check lives in one place shared with direct
    // callers.
    return proxyProvideGetUserProfileService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetUserProfileServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetUserProfileServiceFactory(module, clientProvider);
  }

  public static GetUserProfileService proxyProvideGetUserProfileService(
      DependencyModule instance, OkHttpClient client) {
    // A null from the module surfaces as NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGetUserProfileService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
