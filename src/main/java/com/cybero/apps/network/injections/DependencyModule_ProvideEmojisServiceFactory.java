/*
 * Hands a GetEmojisService to the object graph by passing the OkHttpClient from its provider to
 * DependencyModule.provideEmojisService on each get() call. The static proxy rejects a null
 * result.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.messages.emojis.GetEmojisService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideEmojisServiceFactory
    implements Factory<GetEmojisService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideEmojisServiceFactory(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetEmojisService get() {
    // The client is requested from its provider on every call. Whether that yields one shared
    // client depends on how the OkHttpClient binding is scoped.
    return proxyProvideEmojisService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideEmojisServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideEmojisServiceFactory(module, clientProvider);
  }

  public static GetEmojisService proxyProvideEmojisService(
      DependencyModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideEmojisService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
