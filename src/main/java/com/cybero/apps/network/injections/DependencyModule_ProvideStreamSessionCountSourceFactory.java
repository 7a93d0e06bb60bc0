/*
 * Supplies a StreamSessionCountSource by passing a GetStreamSessionsService from its provider to
 * DependencyModule.provideStreamSessionCountSource. The service is resolved on each get() call,
 * and the static proxy rejects a null result with a NullPointerException. This factory depends on
 * the service binding and on no Firebase app directly.
 */
package com.cybero.apps.network.injections;

import com.cybero.streams.services.GetStreamSessionsService;
import com.cybero.streams.session.StreamSessionCountSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideStreamSessionCountSourceFactory implements Factory<StreamSessionCountSource> {
  private final DependencyModule module;

  private final Provider<GetStreamSessionsService> p_serviceProvider;

  public DependencyModule_ProvideStreamSessionCountSourceFactory(DependencyModule module,
      Provider<GetStreamSessionsService> p_serviceProvider) {
    this.module = module;
    this.p_serviceProvider = p_serviceProvider;
  }

  @Override
  public StreamSessionCountSource get() {
    return proxyProvideStreamSessionCountSource(module, p_serviceProvider.get());
  }

  public static DependencyModule_ProvideStreamSessionCountSourceFactory create(
      DependencyModule module, Provider<GetStreamSessionsService> p_serviceProvider) {
    return new DependencyModule_ProvideStreamSessionCountSourceFactory(module, p_serviceProvider);
  }

  public static StreamSessionCountSource proxyProvideStreamSessionCountSource(
      DependencyModule instance, GetStreamSessionsService service) {
    // The message states the rule being enforced: the module method is not marked nullable, so a
    // null return is treated as an error.
    return Preconditions.checkNotNull(instance.provideStreamSessionCountSource(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
