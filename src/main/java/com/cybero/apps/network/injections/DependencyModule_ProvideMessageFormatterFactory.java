/*
 * Supplies a MessageFormatter by fetching an OkHttpClient from its provider on each get() call and
 * passing it to DependencyModule.provideMessageFormatter. The static proxy makes the module call
 * and fails with a NullPointerException if the module returns null. The static create method
 * builds the factory exactly as the constructor does.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.messages.MessageFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideMessageFormatterFactory implements Factory<MessageFormatter> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> p_clientProvider;

  public DependencyModule_ProvideMessageFormatterFactory(DependencyModule module,
      Provider<OkHttpClient> p_clientProvider) {
    this.module = module;
    this.p_clientProvider = p_clientProvider;
  }

  @Override
  public MessageFormatter get() {
    // The client is fetched from its provider on every call rather than being stored at
    // construction.
    return proxyProvideMessageFormatter(module, p_clientProvider.get());
  }

  public static DependencyModule_ProvideMessageFormatterFactory create(DependencyModule module,
      Provider<OkHttpClient> p_clientProvider) {
    return new DependencyModule_ProvideMessageFormatterFactory(module, p_clientProvider);
  }

  public static MessageFormatter proxyProvideMessageFormatter(DependencyModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideMessageFormatter(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
