/*
 * Creates the ChatResourcesService by passing an OkHttp client from its provider to
 * DependencyModule.provideChatConfigService. The static proxy rejects a null result.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.config.services.ChatResourcesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideChatConfigServiceFactory
    implements Factory<ChatResourcesService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> p_clientProvider;

  public DependencyModule_ProvideChatConfigServiceFactory(
      DependencyModule module, Provider<OkHttpClient> p_clientProvider) {
    this.module = module;
    this.p_clientProvider = p_clientProvider;
  }

  @Override
  public ChatResourcesService get() {
    // The OkHttp client is fetched from its provider on each get and passed straight through.
    return proxyProvideChatConfigService(module, p_clientProvider.get());
  }

  public static DependencyModule_ProvideChatConfigServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> p_clientProvider) {
    return new DependencyModule_ProvideChatConfigServiceFactory(module, p_clientProvider);
  }

  /**
   * Proxies {@link DependencyModule#provideChatConfigService(OkHttpClient)}.
   */
  public static ChatResourcesService proxyProvideChatConfigService(
      DependencyModule instance, OkHttpClient p_client) {
    // A null from provideChatConfigService is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideChatConfigService(p_client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
