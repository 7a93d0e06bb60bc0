/*
 * Wraps the module's provideScreenOrientationManager call as a dagger Factory so the graph can
 * request it through get. The constructor and create both bind one module, and the static helper
 * runs the call and its null check with no factory at hand.
 */
package com.cybero.apps.network.injections;

import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ScreenOrientationManager directly from the module. It takes no dependencies.
 */
public final class DependencyModule_ProvideScreenOrientationManagerFactory implements Factory<ScreenOrientationManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideScreenOrientationManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public ScreenOrientationManager get() {
    // Nothing is cached here, so each get asks the module again.
    return provideScreenOrientationManager(module);
  }

  public static DependencyModule_ProvideScreenOrientationManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideScreenOrientationManagerFactory(module);
  }

  public static ScreenOrientationManager provideScreenOrientationManager(DependencyModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenOrientationManager());
  }
}
