/*
 * Builds the ChannelNotificationSource by passing a GetChannelNotificationService from its
 * provider to DependencyModule.provideChannelNotificationSource. The static proxy rejects a null
 * result.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.notifications.ChannelNotificationSource;
import com.cybero.chat.channel.notifications.GetChannelNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideChannelNotificationSourceFactory
    implements Factory<ChannelNotificationSource> {
  private final DependencyModule module;

  /**
   * The service is resolved on each get, not at construction, so creating this factory does not
   * build the service.
   */
  private final Provider<GetChannelNotificationService> p_serviceProvider;

  public DependencyModule_ProvideChannelNotificationSourceFactory(
      DependencyModule module, Provider<GetChannelNotificationService> p_serviceProvider) {
    this.module = module;
    this.p_serviceProvider = p_serviceProvider;
  }

  @Override
  public ChannelNotificationSource get() {
    // A single provider is read per call. Its value goes straight through the proxy to the module.
    return proxyProvideChannelNotificationSource(module, p_serviceProvider.get());
  }

  public static DependencyModule_ProvideChannelNotificationSourceFactory create(
      DependencyModule module, Provider<GetChannelNotificationService> p_serviceProvider) {
    return new DependencyModule_ProvideChannelNotificationSourceFactory(module, p_serviceProvider);
  }

  /**
   * Proxies {@link DependencyModule#provideChannelNotificationSource(GetChannelNotificationService)}.
   */
  public static ChannelNotificationSource proxyProvideChannelNotificationSource(
      DependencyModule instance, GetChannelNotificationService p_service) {
    // If provideChannelNotificationSource returns null, this throws a NullPointerException with
    // the message below instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideChannelNotificationSource(p_service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
