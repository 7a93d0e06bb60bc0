/*
 * Builds CastMediaManager instances by handing a CastConnectionManager to
 * DependencyModule.provideCastMediaManager. The factory stores a Provider rather than a connection
 * manager, so that dependency is resolved only when get runs, not when create wires the factory.
 * The CastConnectionManager factory earlier in this package is one source that can back that
 * provider.
 */
package com.cybero.apps.network.injections;

import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideCastMediaManagerFactory implements Factory<CastMediaManager> {
  private final DependencyModule module;

  private final Provider<CastConnectionManager> connectionManagerProvider;

  public DependencyModule_ProvideCastMediaManagerFactory(DependencyModule module,
      Provider<CastConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public CastMediaManager get() {
    // The provider is asked on every call, so whether repeated calls share a connection manager
    // depends on how that binding is scoped.
    return provideCastMediaManager(module, connectionManagerProvider.get());
  }

  public static DependencyModule_ProvideCastMediaManagerFactory create(DependencyModule module,
      Provider<CastConnectionManager> connectionManagerProvider) {
    return new DependencyModule_ProvideCastMediaManagerFactory(module, connectionManagerProvider);
  }

  public static CastMediaManager provideCastMediaManager(DependencyModule instance,
      CastConnectionManager connectionManager) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCastMediaManager(connectionManager));
  }
}
