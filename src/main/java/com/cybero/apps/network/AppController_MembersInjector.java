/*
 * Dagger members injector for AppController. It holds one Provider per dependency, and
 * injectMembers pulls a value from each one and writes it straight into the matching field of the
 * given AppController. The static create factory and the public constructor only capture the eight
 * providers. Each static inject method can also be called alone to set one dependency. The fields
 * are assigned directly rather than through setters, so AppController must keep them visible to
 * this package.
 */
package com.cybero.apps.network;

import com.cybero.simulcast.utils.SimulcastManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.input.SoftInputManager;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppController_MembersInjector implements MembersInjector<AppController> {
  /**
   * There is one provider per injected field, and each is asked for a value on every injectMembers
   * call rather than once at construction.
   */
  private final Provider<GoogleAPIChecker> m_googleAPICheckerProvider;

  private final Provider<CastMediaManager> m_mediaMgrProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  private final Provider<Router> m_routerProvider;

  private final Provider<SimulcastManager> m_simulcastMgrProvider;

  private final Provider<SoftInputManager> m_softInputMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  /**
   * Stores the providers without calling them, so building the injector resolves no dependencies
   * yet.
   */
  public AppController_MembersInjector(
      Provider<GoogleAPIChecker> m_googleAPICheckerProvider,
      Provider<CastMediaManager> m_mediaMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<Router> m_routerProvider,
      Provider<SimulcastManager> m_simulcastMgrProvider,
      Provider<SoftInputManager> m_softInputMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_googleAPICheckerProvider = m_googleAPICheckerProvider;
    this.m_mediaMgrProvider = m_mediaMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_simulcastMgrProvider = m_simulcastMgrProvider;
    this.m_softInputMgrProvider = m_softInputMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  /**
   * Static factory that forwards the eight providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<AppController> create(
      Provider<GoogleAPIChecker> m_googleAPICheckerProvider,
      Provider<CastMediaManager> m_mediaMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<Router> m_routerProvider,
      Provider<SimulcastManager> m_simulcastMgrProvider,
      Provider<SoftInputManager> m_softInputMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new AppController_MembersInjector(
        m_googleAPICheckerProvider,
        m_mediaMgrProvider,
        m_appDataProvider,
        m_orientationMgrProvider,
        m_routerProvider,
        m_simulcastMgrProvider,
        m_softInputMgrProvider,
        m_trackingMgrProvider);
  }

  /**
   * Fills all eight fields in a fixed order and calls get once on each provider per call. If one
   * get throws, the fields before it are already written and the ones after it stay unset.
   */
  @Override
  public void injectMembers(AppController instance) {
    injectM_googleAPIChecker(instance, m_googleAPICheckerProvider.get());
    injectM_mediaMgr(instance, m_mediaMgrProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_orientationMgr(instance, m_orientationMgrProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_simulcastMgr(instance, m_simulcastMgrProvider.get());
    injectM_softInputMgr(instance, m_softInputMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  /**
   * Sets a single field from a value already in hand, skipping the provider. Like the other
   * single-field methods below, it overwrites any previous value without checks, so passing null
   * clears the field.
   */
  public static void injectM_googleAPIChecker(
      AppController instance, GoogleAPIChecker m_googleAPIChecker) {
    instance.m_googleAPIChecker = m_googleAPIChecker;
  }

  public static void injectM_mediaMgr(AppController instance, CastMediaManager m_mediaMgr) {
    instance.m_mediaMgr = m_mediaMgr;
  }

  public static void injectM_appData(AppController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_orientationMgr(
      AppController instance, ScreenOrientationManager m_orientationMgr) {
    instance.m_orientationMgr = m_orientationMgr;
  }

  public static void injectM_router(AppController instance, Router m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_simulcastMgr(
      AppController instance, SimulcastManager m_simulcastMgr) {
    instance.m_simulcastMgr = m_simulcastMgr;
  }

  public static void injectM_softInputMgr(
      AppController instance, SoftInputManager m_softInputMgr) {
    instance.m_softInputMgr = m_softInputMgr;
  }

  public static void injectM_trackingMgr(
      AppController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}
