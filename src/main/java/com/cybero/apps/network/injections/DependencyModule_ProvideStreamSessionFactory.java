/*
 * Supplies a StreamSession by handing the FirebaseAppManager from its provider to
 * DependencyModule.provideStreamSession. get() resolves the provider on each call, and the static
 * proxy turns a null module result into a NullPointerException.
 */
package com.cybero.apps.network.injections;

import com.cybero.streams.session.StreamSession;
import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideStreamSessionFactory implements Factory<StreamSession> {
  private final DependencyModule module;

  /**
   * Which app manager arrives here is decided by whoever builds the factory; nothing in this class
   * ties it to the stream-sessions app.
   */
  private final Provider<FirebaseAppManager> p_appProvider;

  public DependencyModule_ProvideStreamSessionFactory(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    this.module = module;
    this.p_appProvider = p_appProvider;
  }

  @Override
  public StreamSession get() {
    return proxyProvideStreamSession(module, p_appProvider.get());
  }

  public static DependencyModule_ProvideStreamSessionFactory create(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    return new DependencyModule_ProvideStreamSessionFactory(module, p_appProvider);
  }

  public static StreamSession proxyProvideStreamSession(DependencyModule instance,
      FirebaseAppManager app) {
    return Preconditions.checkNotNull(instance.provideStreamSession(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
