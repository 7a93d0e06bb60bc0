/*
 * Dagger member injector for TermsController. It stores providers for the app data and the
 * tracking manager. injectMembers writes one value from each into the instance by calling
 * AbstractInfoController_MembersInjector's static setters.
 */
package com.cybero.apps.network.controllers.settings.sections.info;

import com.cybero.apps.network.AppData;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsController_MembersInjector implements MembersInjector<TermsController> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public TermsController_MembersInjector(
      Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<TermsController> create(
      Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new TermsController_MembersInjector(m_appDataProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(TermsController instance) {
    // Both provider values are requested anew on every call, and the app data is assigned before
    // the tracking manager.
    AbstractInfoController_MembersInjector.injectM_appData(instance, m_appDataProvider.get());
    AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }
}
