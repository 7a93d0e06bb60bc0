/*
 * Supplies a FirebaseAppManager from DependencyModule.provideStreamSessionsFirebaseApp, which
 * takes no inputs, so the module is the only state held. Every get() call goes through the static
 * proxy, which reaches the module again and throws a NullPointerException if it returns null.
 */
package com.cybero.apps.network.injections;

import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its result type is the same as the unauth app factory's, so the two are told apart only by which
 * factory is wired where.
 */
public final class DependencyModule_ProvideStreamSessionsFirebaseAppFactory implements Factory<FirebaseAppManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideStreamSessionsFirebaseAppFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAppManager get() {
    return proxyProvideStreamSessionsFirebaseApp(module);
  }

  public static DependencyModule_ProvideStreamSessionsFirebaseAppFactory create(
      DependencyModule module) {
    return new DependencyModule_ProvideStreamSessionsFirebaseAppFactory(module);
  }

  public static FirebaseAppManager proxyProvideStreamSessionsFirebaseApp(DependencyModule instance) {
    return Preconditions.checkNotNull(instance.provideStreamSessionsFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
