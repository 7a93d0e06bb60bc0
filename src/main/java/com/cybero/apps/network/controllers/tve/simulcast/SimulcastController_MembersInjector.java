/*
 * Fills the six injected fields of a SimulcastController from one javax.inject Provider per field.
 * The constructor and create take the providers in a fixed order: auth manager, app data, manifest
 * service, simulcast manager, tracking manager, router. That order differs from the field order in
 * the controller, so arguments must be matched by type. injectMembers asks each provider for a
 * value on every call and hands it to a static setter for that field, and each setter can also be
 * called alone.
 */
package com.cybero.apps.network.controllers.tve.simulcast;

import com.cybero.apps.network.AppData;
import com.cybero.simulcast.services.GetSimulcastManifestService;
import com.cybero.simulcast.utils.SimulcastManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimulcastController_MembersInjector implements MembersInjector<SimulcastController> {
  private final Provider<AuthManager> m_authMgrProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<GetSimulcastManifestService> m_serviceProvider;

  private final Provider<SimulcastManager> m_simulcastMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<Router> m_routerProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public SimulcastController_MembersInjector(
      Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<GetSimulcastManifestService> m_serviceProvider,
      Provider<SimulcastManager> m_simulcastMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<Router> m_routerProvider) {
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_serviceProvider = m_serviceProvider;
    this.m_simulcastMgrProvider = m_simulcastMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_routerProvider = m_routerProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<SimulcastController> create(
      Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<GetSimulcastManifestService> m_serviceProvider,
      Provider<SimulcastManager> m_simulcastMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<Router> m_routerProvider) {
    return new SimulcastController_MembersInjector(m_authMgrProvider, m_appDataProvider, m_serviceProvider, m_simulcastMgrProvider, m_trackingMgrProvider, m_routerProvider);
  }

  @Override
  public void injectMembers(SimulcastController instance) {
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_service(instance, m_serviceProvider.get());
    injectM_simulcastMgr(instance, m_simulcastMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_router(instance, m_routerProvider.get());
  }

  /**
   * Writes directly to the protected field, which works because the setters are in the
   * controller's package.
   */
  public static void injectM_authMgr(SimulcastController instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  public static void injectM_appData(SimulcastController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_service(SimulcastController instance,
      GetSimulcastManifestService m_service) {
    instance.m_service = m_service;
  }

  public static void injectM_simulcastMgr(SimulcastController instance,
      SimulcastManager m_simulcastMgr) {
    instance.m_simulcastMgr = m_simulcastMgr;
  }

  public static void injectM_trackingMgr(SimulcastController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  /**
   * Assigned last in injectMembers, after all the other fields.
   */
  public static void injectM_router(SimulcastController instance, Router m_router) {
    instance.m_router = m_router;
  }
}
