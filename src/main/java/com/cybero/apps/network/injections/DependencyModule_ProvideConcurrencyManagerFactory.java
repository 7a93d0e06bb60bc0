/*
 * Supplies a ConcurrencyManager on every get() call by resolving an AuthManager from its provider
 * and passing it to DependencyModule.provideConcurrencyManager. Nothing is cached between calls.
 */
package com.cybero.apps.network.injections;

import com.valdano.tve.managers.AuthManager;
import com.valdano.video.concurrency.ConcurrencyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideConcurrencyManagerFactory
    implements Factory<ConcurrencyManager> {
  private final DependencyModule module;

  /**
   * Typed to com.valdano.tve.managers.AuthManager, which is a different type from the com.jalsator
   * Firebase AuthManager despite the shared simple name.
   */
  private final Provider<AuthManager> authManagerProvider;

  public DependencyModule_ProvideConcurrencyManagerFactory(
      DependencyModule module, Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ConcurrencyManager get() {
    return proxyProvideConcurrencyManager(module, authManagerProvider.get());
  }

  public static DependencyModule_ProvideConcurrencyManagerFactory create(
      DependencyModule module, Provider<AuthManager> authManagerProvider) {
    return new DependencyModule_ProvideConcurrencyManagerFactory(module, authManagerProvider);
  }

  /**
   * Static, so code can build the manager without a factory instance. A null return from the
   * module throws NullPointerException with the shown message.
   */
  public static ConcurrencyManager proxyProvideConcurrencyManager(
      DependencyModule instance, AuthManager authManager) {
    return Preconditions.checkNotNull(
        instance.provideConcurrencyManager(authManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
