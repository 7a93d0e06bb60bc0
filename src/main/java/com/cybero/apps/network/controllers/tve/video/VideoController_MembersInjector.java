/*
 * Fills the six injected fields of a VideoController from one javax.inject Provider per field. The
 * constructor and create both take the providers in a fixed order: auth manager, app data, router,
 * tracking manager, memento manager, show service. injectMembers fetches a value from each
 * provider on every call and passes it to a static setter for that field. Each setter can also be
 * used alone to set a single field.
 */
package com.cybero.apps.network.controllers.tve.video;

import com.cybero.apps.network.AppData;
import com.cybero.shows.services.GetShowService;
import com.cybero.videos.mementos.VideoMementoManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoController_MembersInjector implements MembersInjector<VideoController> {
  private final Provider<AuthManager> m_authManagerProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<Router> m_routerProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<VideoMementoManager> m_mementoMgrProvider;

  private final Provider<GetShowService> m_showServiceProvider;

  /**
   * Stores the providers without calling them; values are fetched later.
   */
  public VideoController_MembersInjector(
      Provider<AuthManager> m_authManagerProvider,
      Provider<AppData> m_appDataProvider,
      Provider<Router> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<VideoMementoManager> m_mementoMgrProvider,
      Provider<GetShowService> m_showServiceProvider) {
    this.m_authManagerProvider = m_authManagerProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_mementoMgrProvider = m_mementoMgrProvider;
    this.m_showServiceProvider = m_showServiceProvider;
  }

  /**
   * Factory equivalent of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<VideoController> create(
      Provider<AuthManager> m_authManagerProvider,
      Provider<AppData> m_appDataProvider,
      Provider<Router> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<VideoMementoManager> m_mementoMgrProvider,
      Provider<GetShowService> m_showServiceProvider) {
    return new VideoController_MembersInjector(m_authManagerProvider, m_appDataProvider, m_routerProvider, m_trackingMgrProvider, m_mementoMgrProvider, m_showServiceProvider);
  }

  @Override
  public void injectMembers(VideoController instance) {
    injectM_authManager(instance, m_authManagerProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_mementoMgr(instance, m_mementoMgrProvider.get());
    injectM_showService(instance, m_showServiceProvider.get());
  }

  /**
   * Sets the protected field directly, relying on sharing the controller's package.
   */
  public static void injectM_authManager(VideoController instance,
      AuthManager m_authManager) {
    instance.m_authManager = m_authManager;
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

  /**
   * load(VideoRoute) uses this manager to merge viewing history into the playlist.
   */
  public static void injectM_mementoMgr(VideoController instance,
      VideoMementoManager m_mementoMgr) {
    instance.m_mementoMgr = m_mementoMgr;
  }

  public static void injectM_showService(VideoController instance,
      GetShowService m_showService) {
    instance.m_showService = m_showService;
  }
}
