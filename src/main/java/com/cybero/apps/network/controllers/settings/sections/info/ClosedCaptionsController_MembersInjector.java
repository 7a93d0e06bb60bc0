/*
 * Dagger member injector for ClosedCaptionsController. create and the constructor store providers
 * for the app data and the tracking manager. On injectMembers, one value is pulled from each
 * provider and handed to the static field setters of AbstractInfoController_MembersInjector, which
 * do the assignment.
 */
package com.cybero.apps.network.controllers.settings.sections.info;

import com.cybero.apps.network.AppData;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosedCaptionsController_MembersInjector implements MembersInjector<ClosedCaptionsController> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public ClosedCaptionsController_MembersInjector(
      Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<ClosedCaptionsController> create(
      Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new ClosedCaptionsController_MembersInjector(m_appDataProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(ClosedCaptionsController instance) {
    // The app data is set first and the tracking manager second. Neither assignment reads the
    // other field.
    AbstractInfoController_MembersInjector.injectM_appData(instance, m_appDataProvider.get());
    AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }
}
