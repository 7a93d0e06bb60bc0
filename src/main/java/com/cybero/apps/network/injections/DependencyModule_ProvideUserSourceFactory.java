/*
 * Supplies a UserSource by handing the FirebaseAppManager from its provider to
 * DependencyModule.provideUserSource. get() resolves the provider on each call. When the module
 * returns null, the static proxy throws a NullPointerException rather than pass null on.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.user.info.UserSource;
import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideUserSourceFactory implements Factory<UserSource> {
  private final DependencyModule module;

  private final Provider<FirebaseAppManager> p_appProvider;

  public DependencyModule_ProvideUserSourceFactory(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    this.module = module;
    this.p_appProvider = p_appProvider;
  }

  @Override
  public UserSource get() {
    // Resolving the provider here rather than in the constructor defers any work behind it until a
    // UserSource is requested.
    return proxyProvideUserSource(module, p_appProvider.get());
  }

  public static DependencyModule_ProvideUserSourceFactory create(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    return new DependencyModule_ProvideUserSourceFactory(module, p_appProvider);
  }

  public static UserSource proxyProvideUserSource(DependencyModule instance, FirebaseAppManager app) {
    return Preconditions.checkNotNull(instance.provideUserSource(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
