/*
 * Dagger members injector for LoginController that keeps one provider per @Inject field.
 * injectMembers takes a value from each provider and writes it into the matching protected field,
 * which it can reach because it sits in the same package. create is the factory, and the static
 * inject methods each set one field without needing an injector instance.
 */
package com.cybero.apps.network.controllers.account.login;

import com.cybero.apps.network.AppData;
import com.jalsator.analytics.TrackingManager;
import com.valdano.memberservices.dalton.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LoginController_MembersInjector implements MembersInjector<LoginController> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<AccountManager> m_profileMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public LoginController_MembersInjector(Provider<AppData> m_appDataProvider,
      Provider<AccountManager> m_profileMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_profileMgrProvider = m_profileMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<LoginController> create(Provider<AppData> m_appDataProvider,
      Provider<AccountManager> m_profileMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new LoginController_MembersInjector(m_appDataProvider, m_profileMgrProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(LoginController instance) {
    // Each call asks every provider again, so whether two controllers share an instance depends on
    // the provider's scope.
    injectM_appData(instance, m_appDataProvider.get());
    injectM_profileMgr(instance, m_profileMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  public static void injectM_appData(LoginController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_profileMgr(LoginController instance, AccountManager m_profileMgr) {
    instance.m_profileMgr = m_profileMgr;
  }

  public static void injectM_trackingMgr(LoginController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}
