/*
 * Supplies a Session built by DependencyModule.provideSession from the FirebaseAppManager
 * delivered by its provider. get() fetches the manager afresh on each call. The static proxy
 * checks the module's result and throws a NullPointerException with the shown message if it is
 * null.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.session.Session;
import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideSessionFactory implements Factory<Session> {
  private final DependencyModule module;

  private final Provider<FirebaseAppManager> p_appProvider;

  public DependencyModule_ProvideSessionFactory(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    this.module = module;
    this.p_appProvider = p_appProvider;
  }

  @Override
  public Session get() {
    return proxyProvideSession(module, p_appProvider.get());
  }

  public static DependencyModule_ProvideSessionFactory create(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    return new DependencyModule_ProvideSessionFactory(module, p_appProvider);
  }

  /**
   * Being static, this lets a caller that already holds a FirebaseAppManager build a Session
   * without any Provider.
   */
  public static Session proxyProvideSession(DependencyModule instance, FirebaseAppManager app) {
    return Preconditions.checkNotNull(instance.provideSession(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
