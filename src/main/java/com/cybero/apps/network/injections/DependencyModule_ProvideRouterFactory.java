package com.cybero.apps.network.injections;

import com.jalsator.routing.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Router, built on the application context. It takes no dependencies.
 */
public final class DependencyModule_ProvideRouterFactory implements Factory<Router> {
  private final DependencyModule module;

  public DependencyModule_ProvideRouterFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }

  public static DependencyModule_ProvideRouterFactory create(DependencyModule module) {
    return new DependencyModule_ProvideRouterFactory(module);
  }

  public static Router provideRouter(DependencyModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
