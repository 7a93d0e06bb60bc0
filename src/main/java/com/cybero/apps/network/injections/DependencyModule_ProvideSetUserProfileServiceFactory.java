/*
 * Supplies a SetUserProfileService made by DependencyModule.provideSetUserProfileService from an
 * OkHttpClient. get() obtains the client from its provider on each call and routes through the
 * static proxy, whose null check turns a null service into a NullPointerException.
 */
package com.cybero.apps.network.injections;

import com.cybero.account.services.SetUserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideSetUserProfileServiceFactory implements Factory<SetUserProfileService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> p_clientProvider;

  public DependencyModule_ProvideSetUserProfileServiceFactory(DependencyModule module,
      Provider<OkHttpClient> p_clientProvider) {
    this.module = module;
    this.p_clientProvider = p_clientProvider;
  }

  @Override
  public SetUserProfileService get() {
    return proxyProvideSetUserProfileService(module, p_clientProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; both store the same two references and call
   * nothing.
   */
  public static DependencyModule_ProvideSetUserProfileServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> p_clientProvider) {
    return new DependencyModule_ProvideSetUserProfileServiceFactory(module, p_clientProvider);
  }

  public static SetUserProfileService proxyProvideSetUserProfileService(DependencyModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideSetUserProfileService(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
