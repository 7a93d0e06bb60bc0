/*
 * Supplies CastConnectionManager instances by delegating to
 * DependencyModule.provideCastConnectionManager, and needs no other bindings. A component builds
 * the factory once through create. After that, each get call runs the module method again, because
 * the factory keeps no instance of its own.
 */
package com.cybero.apps.network.injections;

import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideCastConnectionManagerFactory implements Factory<CastConnectionManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideCastConnectionManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public CastConnectionManager get() {
    return provideCastConnectionManager(module);
  }

  public static DependencyModule_ProvideCastConnectionManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideCastConnectionManagerFactory(module);
  }

  /**
   * Static so a component can call the module method without a factory instance; a null return
   * fails here with NullPointerException instead of being injected.
   */
  public static CastConnectionManager provideCastConnectionManager(DependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastConnectionManager());
  }
}
