/*
 * Dagger members injector for MainController. It captures seven providers at construction, and
 * injectMembers asks each one for a value and assigns it directly to the matching protected field.
 * The static inject methods set one field each and can be used on their own, and direct assignment
 * works because this class sits in the same package as MainController.
 */
package com.cybero.apps.network;

import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.input.SoftInputManager;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainController_MembersInjector implements MembersInjector<MainController> {
  /**
   * There is one provider per field, and no value is requested until injectMembers runs.
   */
  private final Provider<CastConnectionManager> m_connMgrProvider;

  private final Provider<GoogleAPIChecker> m_googleAPICheckerProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<Router> m_routerProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  private final Provider<SoftInputManager> m_softInputMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  /**
   * Only stores the providers. The parameter order matches create and the field order.
   */
  public MainController_MembersInjector(
      Provider<CastConnectionManager> m_connMgrProvider,
      Provider<GoogleAPIChecker> m_googleAPICheckerProvider,
      Provider<AppData> m_appDataProvider,
      Provider<Router> m_routerProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<SoftInputManager> m_softInputMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_connMgrProvider = m_connMgrProvider;
    this.m_googleAPICheckerProvider = m_googleAPICheckerProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
    this.m_softInputMgrProvider = m_softInputMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  /**
   * Factory that forwards the seven providers unchanged to the constructor.
   */
  public static MembersInjector<MainController> create(
      Provider<CastConnectionManager> m_connMgrProvider,
      Provider<GoogleAPIChecker> m_googleAPICheckerProvider,
      Provider<AppData> m_appDataProvider,
      Provider<Router> m_routerProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<SoftInputManager> m_softInputMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new MainController_MembersInjector(
        m_connMgrProvider,
        m_googleAPICheckerProvider,
        m_appDataProvider,
        m_routerProvider,
        m_orientationMgrProvider,
        m_softInputMgrProvider,
        m_trackingMgrProvider);
  }

  /**
   * Calls get once per provider on every call and writes the results in a fixed order, so a second
   * call replaces all seven fields with whatever the providers return then. If one get throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(MainController instance) {
    injectM_connMgr(instance, m_connMgrProvider.get());
    injectM_googleAPIChecker(instance, m_googleAPICheckerProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_orientationMgr(instance, m_orientationMgrProvider.get());
    injectM_softInputMgr(instance, m_softInputMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  /**
   * Assigns without checks and overwrites any earlier value, so a null argument clears the field.
   */
  public static void injectM_connMgr(MainController instance, CastConnectionManager m_connMgr) {
    instance.m_connMgr = m_connMgr;
  }

  public static void injectM_googleAPIChecker(
      MainController instance, GoogleAPIChecker m_googleAPIChecker) {
    instance.m_googleAPIChecker = m_googleAPIChecker;
  }

  public static void injectM_appData(MainController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_router(MainController instance, Router m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_orientationMgr(
      MainController instance, ScreenOrientationManager m_orientationMgr) {
    instance.m_orientationMgr = m_orientationMgr;
  }

  public static void injectM_softInputMgr(
      MainController instance, SoftInputManager m_softInputMgr) {
    instance.m_softInputMgr = m_softInputMgr;
  }

  /**
   * Like the other single-field setters, this skips the provider entirely and uses the given value
   * as it is.
   */
  public static void injectM_trackingMgr(
      MainController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}
