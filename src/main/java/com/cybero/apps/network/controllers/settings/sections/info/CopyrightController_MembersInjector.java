package com.cybero.apps.network.controllers.settings.sections.info;

import com.cybero.apps.network.AppData;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyrightController_MembersInjector implements MembersInjector<CopyrightController> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public CopyrightController_MembersInjector(
      Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<CopyrightController> create(
      Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new CopyrightController_MembersInjector(m_appDataProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(CopyrightController instance) {
    // A fresh get() is made on each provider for each injected instance. Nothing is cached in this
    // injector.
    AbstractInfoController_MembersInjector.injectM_appData(instance, m_appDataProvider.get());
    AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }
}
