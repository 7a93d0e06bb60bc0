/*
 * Produces an AuthManager by passing an AdobePassManager, resolved from its provider, to
 * DependencyModule.provideAdobeAuthManager. A static proxy checks the result for null.
 */
package com.cybero.apps.network.injections;

import com.valdano.tve.managers.AuthManager;
import com.valdano.tve.managers.nativesdk.AdobePassManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The AuthManager here is the one from com.valdano.tve.managers, not the chat AuthManager from
 * com.cybero.chat.user.auth.
 */
public final class DependencyModule_ProvideAdobeAuthManagerFactory
    implements Factory<AuthManager> {
  private final DependencyModule module;

  /**
   * This is the only dependency the binding needs, apart from the module that holds the provide
   * method.
   */
  private final Provider<AdobePassManager> p_passMgrProvider;

  public DependencyModule_ProvideAdobeAuthManagerFactory(
      DependencyModule module, Provider<AdobePassManager> p_passMgrProvider) {
    this.module = module;
    this.p_passMgrProvider = p_passMgrProvider;
  }

  @Override
  public AuthManager get() {
    // Each get resolves the AdobePassManager provider once and passes that value through the
    // proxy.
    return proxyProvideAdobeAuthManager(module, p_passMgrProvider.get());
  }

  public static DependencyModule_ProvideAdobeAuthManagerFactory create(
      DependencyModule module, Provider<AdobePassManager> p_passMgrProvider) {
    return new DependencyModule_ProvideAdobeAuthManagerFactory(module, p_passMgrProvider);
  }

  /**
   * Proxies {@link DependencyModule#provideAdobeAuthManager(AdobePassManager)}.
   */
  public static AuthManager proxyProvideAdobeAuthManager(
      DependencyModule instance, AdobePassManager p_passMgr) {
    // Throws a NullPointerException carrying this message if the module returns null, so get never
    // yields null.
    return Preconditions.checkNotNull(
        instance.provideAdobeAuthManager(p_passMgr),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
