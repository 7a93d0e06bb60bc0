/*
 * Exposes the module's SimulcastManager as a dagger Factory: get forwards to the static helper,
 * which calls the module and rejects null. The constructor and create are interchangeable ways to
 * bind the module.
 */
package com.cybero.apps.network.injections;

import com.cybero.simulcast.utils.SimulcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SimulcastManager directly from the module. It takes no dependencies.
 */
public final class DependencyModule_ProvideSimulcastManagerFactory implements Factory<SimulcastManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideSimulcastManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public SimulcastManager get() {
    // Each call reaches the module, so whether one manager is shared is up to the module.
    return provideSimulcastManager(module);
  }

  public static DependencyModule_ProvideSimulcastManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideSimulcastManagerFactory(module);
  }

  public static SimulcastManager provideSimulcastManager(DependencyModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSimulcastManager());
  }
}
