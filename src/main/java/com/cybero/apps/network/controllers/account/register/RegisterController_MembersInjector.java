/*
 * Fills the four injected fields of RegisterController from providers kept since construction.
 * injectMembers asks each provider for a value only when it runs, and the static per-field methods
 * let a caller set one field directly. The fields are written in a fixed order: app data, account
 * manager, tracking manager, then username service.
 */
package com.cybero.apps.network.controllers.account.register;

import com.cybero.account.services.ValidateUsernameService;
import com.cybero.apps.network.AppData;
import com.jalsator.analytics.TrackingManager;
import com.valdano.memberservices.dalton.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterController_MembersInjector implements MembersInjector<RegisterController> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<AccountManager> m_profileMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<ValidateUsernameService> m_validateUsernameServiceProvider;

  public RegisterController_MembersInjector(Provider<AppData> m_appDataProvider,
      Provider<AccountManager> m_profileMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<ValidateUsernameService> m_validateUsernameServiceProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_profileMgrProvider = m_profileMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_validateUsernameServiceProvider = m_validateUsernameServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor. The providers are stored, not called,
   * so nothing is resolved until injectMembers.
   */
  public static MembersInjector<RegisterController> create(Provider<AppData> m_appDataProvider,
      Provider<AccountManager> m_profileMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<ValidateUsernameService> m_validateUsernameServiceProvider) {
    return new RegisterController_MembersInjector(
        m_appDataProvider,
        m_profileMgrProvider,
        m_trackingMgrProvider,
        m_validateUsernameServiceProvider);
  }

  @Override
  public void injectMembers(RegisterController instance) {
    // Each get() happens here, once for every instance injected.
    injectM_appData(instance, m_appDataProvider.get());
    injectM_profileMgr(instance, m_profileMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_validateUsernameService(instance, m_validateUsernameServiceProvider.get());
  }

  /**
   * These setters reach the controller's protected fields because both classes share a package.
   * They write whatever value they are given, null included.
   */
  public static void injectM_appData(RegisterController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_profileMgr(RegisterController instance, AccountManager m_profileMgr) {
    instance.m_profileMgr = m_profileMgr;
  }

  public static void injectM_trackingMgr(RegisterController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_validateUsernameService(RegisterController instance,
      ValidateUsernameService m_validateUsernameService) {
    instance.m_validateUsernameService = m_validateUsernameService;
  }
}
