/*
 * Implements Dagger's MembersInjector for PasswordController, filling its two @Inject fields from
 * providers. injectMembers asks each provider for a fresh value on every call and assigns it
 * through the static inject methods, tracking manager first, then account manager. The static
 * methods can also be called on their own to set a single field.
 */
package com.cybero.apps.network.controllers.account.password;

import com.jalsator.analytics.TrackingManager;
import com.valdano.memberservices.dalton.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordController_MembersInjector implements MembersInjector<PasswordController> {
  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<AccountManager> m_userMgrProvider;

  public PasswordController_MembersInjector(Provider<TrackingManager> m_trackingMgrProvider,
      Provider<AccountManager> m_userMgrProvider) {
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_userMgrProvider = m_userMgrProvider;
  }

  /**
   * Equivalent to the constructor; nothing is fetched from the providers until injectMembers runs.
   */
  public static MembersInjector<PasswordController> create(
      Provider<TrackingManager> m_trackingMgrProvider, Provider<AccountManager> m_userMgrProvider) {
    return new PasswordController_MembersInjector(m_trackingMgrProvider, m_userMgrProvider);
  }

  @Override
  public void injectMembers(PasswordController instance) {
    // Provider.get is called per injection, so repeated injections may receive different
    // instances, depending on the provider's scope.
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_userMgr(instance, m_userMgrProvider.get());
  }

  public static void injectM_trackingMgr(PasswordController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_userMgr(PasswordController instance, AccountManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }
}
