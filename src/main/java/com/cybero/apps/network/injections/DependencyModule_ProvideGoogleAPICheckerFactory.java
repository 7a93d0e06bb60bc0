/*
 * Supplies a GoogleAPIChecker straight from DependencyModule.provideGoogleAPIChecker, with no
 * injected dependencies. Each get calls the module method again, since the factory holds only the
 * module.
 */
package com.cybero.apps.network.injections;

import com.jalsator.dependencies.google.api.GoogleAPIChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideGoogleAPICheckerFactory implements Factory<GoogleAPIChecker> {
  private final DependencyModule module;

  public DependencyModule_ProvideGoogleAPICheckerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public GoogleAPIChecker get() {
    return provideGoogleAPIChecker(module);
  }

  public static DependencyModule_ProvideGoogleAPICheckerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideGoogleAPICheckerFactory(module);
  }

  /**
   * Static so a component can bypass the factory instance; it throws NullPointerException if the
   * module returns null.
   */
  public static GoogleAPIChecker provideGoogleAPIChecker(DependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAPIChecker());
  }
}
