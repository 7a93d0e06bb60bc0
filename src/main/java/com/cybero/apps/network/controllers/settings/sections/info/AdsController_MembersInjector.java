/*
 * Dagger member injector for AdsController. It holds one provider for the app data and one for the
 * tracking manager. injectMembers takes a value from each provider and writes it into the instance
 * through the static setters of AbstractInfoController_MembersInjector, rather than through
 * setters of its own.
 */
package com.cybero.apps.network.controllers.settings.sections.info;

import com.cybero.apps.network.AppData;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsController_MembersInjector implements MembersInjector<AdsController> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public AdsController_MembersInjector(
      Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<AdsController> create(
      Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new AdsController_MembersInjector(m_appDataProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(AdsController instance) {
    // Both providers are asked again on every injectMembers call, so whether instances are shared
    // depends on how the providers are scoped.
    AbstractInfoController_MembersInjector.injectM_appData(instance, m_appDataProvider.get());
    AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }
}
