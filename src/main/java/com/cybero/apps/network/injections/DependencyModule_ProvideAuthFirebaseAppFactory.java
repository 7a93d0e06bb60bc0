/*
 * Hands out the FirebaseAppManager that DependencyModule.provideAuthFirebaseApp returns. It takes
 * no other dependency, and the static proxy turns a null result into a NullPointerException.
 */
package com.cybero.apps.network.injections;

import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideAuthFirebaseAppFactory
    implements Factory<FirebaseAppManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideAuthFirebaseAppFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAppManager get() {
    // With no providers to resolve, each get is just a call on the held module. Whether that call
    // returns a shared instance is up to the module method.
    return proxyProvideAuthFirebaseApp(module);
  }

  public static DependencyModule_ProvideAuthFirebaseAppFactory create(DependencyModule module) {
    return new DependencyModule_ProvideAuthFirebaseAppFactory(module);
  }

  /** Proxies {@link DependencyModule#provideAuthFirebaseApp()}. */
  public static FirebaseAppManager proxyProvideAuthFirebaseApp(DependencyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
