/*
 * Lets the graph obtain a TrackingManager through a dagger Factory bound to one module. get
 * delegates to the static helper, which can also be called directly with a module when no factory
 * exists.
 */
package com.cybero.apps.network.injections;

import com.jalsator.analytics.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TrackingManager directly from the module. It takes no dependencies.
 */
public final class DependencyModule_ProvideTrackingManagerFactory implements Factory<TrackingManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideTrackingManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public TrackingManager get() {
    // No result is stored here, so repeated gets call the module each time.
    return provideTrackingManager(module);
  }

  public static DependencyModule_ProvideTrackingManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideTrackingManagerFactory(module);
  }

  public static TrackingManager provideTrackingManager(DependencyModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingManager());
  }
}
