/*
 * Dagger MembersInjector that fills the five @Inject fields of VideoController from providers.
 * injectMembers calls get once on each provider per call and assigns the results in the order cast
 * broker, cast media manager, app data, router and tracking manager. The static inject methods set
 * one field each, so a single dependency can be replaced on its own.
 */
package com.cybero.apps.network.controllers.streams.video;

import com.cybero.apps.network.AppData;
import com.cybero.cast.CastBroker;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.routing.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoController_MembersInjector implements MembersInjector<VideoController>
{
  private final Provider<CastBroker> m_castBrokerProvider;

  private final Provider<CastMediaManager> m_castMediaMgrProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<Router> m_routerProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  /**
   * Stores the providers; no instance is fetched until injectMembers runs.
   */
  public VideoController_MembersInjector(
      Provider<CastBroker> m_castBrokerProvider,
      Provider<CastMediaManager> m_castMediaMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<Router> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_castBrokerProvider = m_castBrokerProvider;
    this.m_castMediaMgrProvider = m_castMediaMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  /**
   * Factory that only forwards its five providers to the constructor.
   */
  public static MembersInjector<VideoController> create(
      Provider<CastBroker> m_castBrokerProvider,
      Provider<CastMediaManager> m_castMediaMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<Router> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new VideoController_MembersInjector(
        m_castBrokerProvider,
        m_castMediaMgrProvider,
        m_appDataProvider,
        m_routerProvider,
        m_trackingMgrProvider);
  }

  /**
   * Each call asks every provider for a value, so whether instances are shared depends on the
   * providers.
   */
  @Override
  public void injectMembers(VideoController instance) {
    injectM_castBroker(instance, m_castBrokerProvider.get());
    injectM_castMediaMgr(instance, m_castMediaMgrProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  /**
   * The field is protected, so the injector must share VideoController's package.
   */
  public static void injectM_castBroker(VideoController instance, CastBroker m_castBroker) {
    instance.m_castBroker = m_castBroker;
  }

  public static void injectM_castMediaMgr(VideoController instance,
      CastMediaManager m_castMediaMgr) {
    instance.m_castMediaMgr = m_castMediaMgr;
  }

  public static void injectM_appData(VideoController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_router(VideoController instance, Router m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_trackingMgr(VideoController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}
