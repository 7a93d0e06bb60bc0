/*
 * Provides a ServerClockSource by handing the FirebaseAppManager from its provider to
 * DependencyModule.provideServerClockSource. get() resolves the provider on every call and routes
 * through the static proxy, which refuses a null result with a NullPointerException.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.time.ServerClockSource;
import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideServerClockSourceFactory implements Factory<ServerClockSource> {
  private final DependencyModule module;

  /**
   * Nothing in this class ties the provider to one particular app; which FirebaseAppManager
   * arrives depends on the code that passes it to the constructor or to create.
   */
  private final Provider<FirebaseAppManager> p_appProvider;

  public DependencyModule_ProvideServerClockSourceFactory(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    this.module = module;
    this.p_appProvider = p_appProvider;
  }

  @Override
  public ServerClockSource get() {
    return proxyProvideServerClockSource(module, p_appProvider.get());
  }

  public static DependencyModule_ProvideServerClockSourceFactory create(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    return new DependencyModule_ProvideServerClockSourceFactory(module, p_appProvider);
  }

  public static ServerClockSource proxyProvideServerClockSource(DependencyModule instance,
      FirebaseAppManager app) {
    return Preconditions.checkNotNull(instance.provideServerClockSource(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
