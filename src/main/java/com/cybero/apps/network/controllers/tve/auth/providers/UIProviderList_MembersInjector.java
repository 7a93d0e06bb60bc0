/*
 * Supplies UIProviderList with its tracking manager. injectMembers gets an instance from the given
 * provider and writes it into the list's m_trackingMgr field.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UIProviderList_MembersInjector implements MembersInjector<UIProviderList> {
  /**
   * Uses the javax.inject provider type, not the TV provider class used elsewhere in the package.
   */
  private final Provider<TrackingManager> m_trackingMgrProvider;

  public UIProviderList_MembersInjector(Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<UIProviderList> create(
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new UIProviderList_MembersInjector(m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(UIProviderList instance) {
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  public static void injectM_trackingMgr(UIProviderList instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}
