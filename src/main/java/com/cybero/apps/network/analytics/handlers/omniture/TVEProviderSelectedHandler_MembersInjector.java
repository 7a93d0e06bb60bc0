/*
 * Injects a TVEProviderSelectedHandler's two base-handler dependencies, an AuthManager and
 * AppData. Each Dagger provider is read and its value passed to the base handler's injector
 * methods.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import com.cybero.apps.network.AppData;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVEProviderSelectedHandler_MembersInjector implements MembersInjector<TVEProviderSelectedHandler> {
  private final Provider<AuthManager> m_authMgrProvider;
  private final Provider<AppData> m_appDataProvider;

  public TVEProviderSelectedHandler_MembersInjector(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider) {
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static MembersInjector<TVEProviderSelectedHandler> create(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider) {
    return new TVEProviderSelectedHandler_MembersInjector(m_authMgrProvider, m_appDataProvider);
  }

  @Override
  public void injectMembers(TVEProviderSelectedHandler instance) {
    // The providers are read at injection time, so a handler filled later may get different
    // instances than one filled earlier.
    AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, m_authMgrProvider.get());
    AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, m_appDataProvider.get());
  }
}
