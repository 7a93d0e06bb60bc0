/*
 * Builds an ApolloClient for Dagger. get pulls an OkHttpClient and an AppData from their providers
 * and passes them, with the held DependencyModule, to the static provideApolloClient, which calls
 * the module method.
 */
package com.cybero.apps.network.injections;

import com.cybero.apps.network.AppData;
import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AppData> configProvider;

  public DependencyModule_ProvideApolloClientFactory(DependencyModule module,
      Provider<OkHttpClient> clientProvider, Provider<AppData> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ApolloClient get() {
    // Both providers are queried on every get call, client first and then config, since Java
    // evaluates arguments left to right. This factory keeps no result between calls.
    return provideApolloClient(module, clientProvider.get(), configProvider.get());
  }

  public static DependencyModule_ProvideApolloClientFactory create(DependencyModule module,
      Provider<OkHttpClient> clientProvider, Provider<AppData> configProvider) {
    return new DependencyModule_ProvideApolloClientFactory(module, clientProvider, configProvider);
  }

  public static ApolloClient provideApolloClient(DependencyModule instance, OkHttpClient client,
      AppData config) {
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(client, config));
  }
}
