/*
 * Produces an AuthManager for Dagger from an AdobePassManager and an OkHttpClient. It obtains both
 * from its providers on each get and passes them, with the held DependencyModule, to
 * provideAuthManager.
 */
package com.cybero.apps.network.injections;

import com.valdano.tve.managers.AuthManager;
import com.valdano.tve.managers.nativesdk.AdobePassManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  private final DependencyModule module;

  private final Provider<AdobePassManager> passMgrProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DependencyModule_ProvideAuthManagerFactory(DependencyModule module,
      Provider<AdobePassManager> passMgrProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.passMgrProvider = passMgrProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthManager get() {
    return provideAuthManager(module, passMgrProvider.get(), clientProvider.get());
  }

  public static DependencyModule_ProvideAuthManagerFactory create(DependencyModule module,
      Provider<AdobePassManager> passMgrProvider, Provider<OkHttpClient> clientProvider) {
    return new DependencyModule_ProvideAuthManagerFactory(module, passMgrProvider, clientProvider);
  }

  /**
   * This static method can be called directly with ready arguments, skipping the providers. A null
   * from the module method becomes a NullPointerException instead of being returned.
   */
  public static AuthManager provideAuthManager(DependencyModule instance, AdobePassManager passMgr,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthManager(passMgr, client));
  }
}
