/*
 * Supplies the Firebase AuthManager by resolving a FirebaseAppManager from its provider and
 * passing it to DependencyModule.provideFirebaseAuthManager each time get() is called. The static
 * proxy makes the module call and turns a null result into a NullPointerException, so injection
 * sites never see null.
 */
package com.cybero.apps.network.injections;

import com.jalsator.dependencies.firebase.FirebaseAppManager;
import com.jalsator.dependencies.firebase.auth.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This AuthManager is the Firebase one from the jalsator package. It is not the TVE AuthManager
 * that the concurrency manager factory consumes.
 */
public final class DependencyModule_ProvideFirebaseAuthManagerFactory
    implements Factory<AuthManager> {
  private final DependencyModule module;

  /**
   * Resolved inside every get() call rather than at construction, so the app manager binding is
   * only touched when an AuthManager is actually requested.
   */
  private final Provider<FirebaseAppManager> appManagerProvider;

  public DependencyModule_ProvideFirebaseAuthManagerFactory(
      DependencyModule module, Provider<FirebaseAppManager> appManagerProvider) {
    this.module = module;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AuthManager get() {
    return proxyProvideFirebaseAuthManager(module, appManagerProvider.get());
  }

  public static DependencyModule_ProvideFirebaseAuthManagerFactory create(
      DependencyModule module, Provider<FirebaseAppManager> appManagerProvider) {
    return new DependencyModule_ProvideFirebaseAuthManagerFactory(module, appManagerProvider);
  }

  public static AuthManager proxyProvideFirebaseAuthManager(
      DependencyModule instance, FirebaseAppManager appManager) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAuthManager(appManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
