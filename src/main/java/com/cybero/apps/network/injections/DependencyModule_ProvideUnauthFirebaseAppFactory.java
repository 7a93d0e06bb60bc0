/*
 * Supplies the FirebaseAppManager returned by DependencyModule.provideUnauthFirebaseApp, a method
 * with no arguments. Each get() call goes through the static proxy, which calls the module again
 * and throws a NullPointerException if the result is null.
 */
package com.cybero.apps.network.injections;

import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its output has the same type as the stream-sessions app factory's, so only the wiring keeps the
 * two apps apart.
 */
public final class DependencyModule_ProvideUnauthFirebaseAppFactory implements Factory<FirebaseAppManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideUnauthFirebaseAppFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAppManager get() {
    return proxyProvideUnauthFirebaseApp(module);
  }

  public static DependencyModule_ProvideUnauthFirebaseAppFactory create(DependencyModule module) {
    return new DependencyModule_ProvideUnauthFirebaseAppFactory(module);
  }

  public static FirebaseAppManager proxyProvideUnauthFirebaseApp(DependencyModule instance) {
    return Preconditions.checkNotNull(instance.provideUnauthFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
