/*
 * Sets the auth manager and app data fields on an AbstractOmnitureHandler from Dagger providers.
 * injectMembers fetches one value from each provider per call and assigns it through the static
 * setters. The setters can also be called one at a time. create just wraps the two providers.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import com.cybero.apps.network.AppData;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractOmnitureHandler_MembersInjector implements MembersInjector<AbstractOmnitureHandler> {
  private final Provider<AuthManager> m_authMgrProvider;
  private final Provider<AppData> m_appDataProvider;

  public AbstractOmnitureHandler_MembersInjector(Provider<AuthManager> m_authMgrProvider, Provider<AppData> m_appDataProvider) {
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
  }

  @Override
  public void injectMembers(AbstractOmnitureHandler instance) {
    // Each call asks its provider again, so whether instances are shared across handlers depends
    // on the provider's scope.
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
  }

  public static MembersInjector<AbstractOmnitureHandler> create(Provider<AuthManager> m_authMgrProvider, Provider<AppData> m_appDataProvider) {
    return new AbstractOmnitureHandler_MembersInjector(m_authMgrProvider, m_appDataProvider);
  }

  public static void injectM_authMgr(AbstractOmnitureHandler instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  public static void injectM_appData(AbstractOmnitureHandler instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }
}
