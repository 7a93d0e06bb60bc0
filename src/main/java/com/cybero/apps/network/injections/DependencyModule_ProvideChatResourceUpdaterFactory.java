/*
 * Builds a ChannelResourcesUpdater for Dagger by delegating to
 * DependencyModule.provideChatResourceUpdater. Each get() takes the emojis service and then the
 * resources service from their providers, and hands both, along with the module, to the static
 * proxy. It then returns the module's result. The factory keeps no instance, so every call asks
 * the module again.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.config.ChannelResourcesUpdater;
import com.cybero.chat.channel.messages.emojis.GetEmojisService;
import com.cybero.chat.config.services.ChatResourcesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideChatResourceUpdaterFactory
    implements Factory<ChannelResourcesUpdater> {
  private final DependencyModule module;

  private final Provider<GetEmojisService> emojisServiceProvider;

  private final Provider<ChatResourcesService> resourcesServiceProvider;

  public DependencyModule_ProvideChatResourceUpdaterFactory(
      DependencyModule module,
      Provider<GetEmojisService> emojisServiceProvider,
      Provider<ChatResourcesService> resourcesServiceProvider) {
    this.module = module;
    this.emojisServiceProvider = emojisServiceProvider;
    this.resourcesServiceProvider = resourcesServiceProvider;
  }

  @Override
  public ChannelResourcesUpdater get() {
    // Java evaluates arguments left to right, so the emojis provider is always asked before the
    // resources provider.
    return proxyProvideChatResourceUpdater(
        module, emojisServiceProvider.get(), resourcesServiceProvider.get());
  }

  public static DependencyModule_ProvideChatResourceUpdaterFactory create(
      DependencyModule module,
      Provider<GetEmojisService> emojisServiceProvider,
      Provider<ChatResourcesService> resourcesServiceProvider) {
    return new DependencyModule_ProvideChatResourceUpdaterFactory(
        module, emojisServiceProvider, resourcesServiceProvider);
  }

  public static ChannelResourcesUpdater proxyProvideChatResourceUpdater(
      DependencyModule instance,
      GetEmojisService emojisService,
      ChatResourcesService resourcesService) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        instance.provideChatResourceUpdater(emojisService, resourcesService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
