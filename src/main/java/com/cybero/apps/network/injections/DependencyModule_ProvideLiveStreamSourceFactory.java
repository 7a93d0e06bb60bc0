/*
 * Supplies a LiveNotificationSource built from an ApolloClient: get() takes the client from its
 * provider and passes it to DependencyModule.provideLiveStreamSource. The class and module method
 * speak of a live stream source, but the bound type is LiveNotificationSource.
 */
package com.cybero.apps.network.injections;

import com.cybero.streams.live.LiveNotificationSource;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideLiveStreamSourceFactory
    implements Factory<LiveNotificationSource> {
  private final DependencyModule module;

  private final Provider<ApolloClient> clientProvider;

  public DependencyModule_ProvideLiveStreamSourceFactory(
      DependencyModule module, Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public LiveNotificationSource get() {
    return proxyProvideLiveStreamSource(module, clientProvider.get());
  }

  public static DependencyModule_ProvideLiveStreamSourceFactory create(
      DependencyModule module, Provider<ApolloClient> clientProvider) {
    return new DependencyModule_ProvideLiveStreamSourceFactory(module, clientProvider);
  }

  public static LiveNotificationSource proxyProvideLiveStreamSource(
      DependencyModule instance, ApolloClient client) {
    // A null source from the module is turned into NullPointerException with the shown message, so
    // injection never receives null.
    return Preconditions.checkNotNull(
        instance.provideLiveStreamSource(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
