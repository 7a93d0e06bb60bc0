/*
 * Supplies a GetChannelNotificationService by passing the OkHttpClient from its provider to
 * DependencyModule.provideGetChannelNotificationService on each get() call. The module call goes
 * through a static proxy that throws NullPointerException rather than return null.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.notifications.GetChannelNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetChannelNotificationServiceFactory
    implements Factory<GetChannelNotificationService> {
  private final DependencyModule module;

  /**
   * Held as a Provider rather than a client, so resolving the OkHttpClient waits until get() runs
   * and repeats on each call.
   */
  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideGetChannelNotificationServiceFactory(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GetChannelNotificationService get() {
    return proxyProvideGetChannelNotificationService(module, clientProvider.get());
  }

  public static DependencyModule_ProvideGetChannelNotificationServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideGetChannelNotificationServiceFactory(
        module, clientProvider);
  }

  /**
   * Public and static, so the module method can be invoked with explicit arguments and the
   * providers can be bypassed entirely.
   */
  public static GetChannelNotificationService proxyProvideGetChannelNotificationService(
      DependencyModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideGetChannelNotificationService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
