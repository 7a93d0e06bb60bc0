/*
 * Fills the m_appData and m_trackingMgr fields of an AbstractInfoController; the constructor
 * stores two providers, and injectMembers reads each once per call and passes the value to the
 * matching static setter.
 */
package com.cybero.apps.network.controllers.settings.sections.info;

import com.cybero.apps.network.AppData;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Accepts any subclass instance, but sets only the two fields declared on AbstractInfoController.
 */
public final class AbstractInfoController_MembersInjector implements MembersInjector<AbstractInfoController> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public AbstractInfoController_MembersInjector(Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<AbstractInfoController> create(
      Provider<AppData> m_appDataProvider, Provider<TrackingManager> m_trackingMgrProvider) {
    return new AbstractInfoController_MembersInjector(m_appDataProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(AbstractInfoController instance) {
    injectM_appData(instance, m_appDataProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  public static void injectM_appData(AbstractInfoController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_trackingMgr(AbstractInfoController instance,
      TrackingManager m_trackingMgr) {
    // Supplies the tracker that AbstractInfoController.onResume hands to TrackingUtil with each
    // page view.
    instance.m_trackingMgr = m_trackingMgr;
  }
}
