/*
 * Supplies a MuteListSource by taking a FirebaseAppManager from its provider on every get() call
 * and passing it to DependencyModule.provideMuteListSource. The static proxy performs the module
 * call and turns a null result into a NullPointerException.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.user.mutelist.MuteListSource;
import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideMuteListSourceFactory implements Factory<MuteListSource> {
  private final DependencyModule module;

  /**
   * This provider is resolved only inside get(), so the app manager is not requested until a
   * MuteListSource is.
   */
  private final Provider<FirebaseAppManager> p_appProvider;

  public DependencyModule_ProvideMuteListSourceFactory(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    this.module = module;
    this.p_appProvider = p_appProvider;
  }

  @Override
  public MuteListSource get() {
    return proxyProvideMuteListSource(module, p_appProvider.get());
  }

  public static DependencyModule_ProvideMuteListSourceFactory create(DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider) {
    return new DependencyModule_ProvideMuteListSourceFactory(module, p_appProvider);
  }

  public static MuteListSource proxyProvideMuteListSource(DependencyModule instance,
      FirebaseAppManager app) {
    return Preconditions.checkNotNull(instance.provideMuteListSource(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
