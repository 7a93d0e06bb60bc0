/*
 * Fills the nine injected fields of a ShowListController from nine Provider objects: create and
 * the constructor only store the providers, and injectMembers asks each provider for a value once
 * per call and passes it to the static setter of the same name. Each setter writes the field
 * directly, so ShowListController keeps these fields protected, which leaves them visible within
 * this package.
 */
package com.cybero.apps.network.controllers.shows.list;

import com.cybero.apps.network.AppData;
import com.cybero.shows.services.GetShowsManifestService;
import com.cybero.shows.services.GetShowsService;
import com.cybero.streams.services.GetStreamsService;
import com.cybero.videos.mementos.VideoMementoManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowListController_MembersInjector implements MembersInjector<ShowListController> {
  private final Provider<AuthManager> m_authMgrProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  private final Provider<Router> m_routerProvider;

  private final Provider<GetShowsService> m_showsServiceProvider;

  private final Provider<GetStreamsService> m_channelsServiceProvider;

  private final Provider<GetShowsManifestService> m_showsManifestServiceProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<VideoMementoManager> m_mementoManagerProvider;

  /**
   * All nine provider types differ, so a misordered argument fails to compile rather than mixing
   * up fields.
   */
  public ShowListController_MembersInjector(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider, Provider<Router> m_routerProvider,
      Provider<GetShowsService> m_showsServiceProvider,
      Provider<GetStreamsService> m_channelsServiceProvider,
      Provider<GetShowsManifestService> m_showsManifestServiceProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<VideoMementoManager> m_mementoManagerProvider) {
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_showsServiceProvider = m_showsServiceProvider;
    this.m_channelsServiceProvider = m_channelsServiceProvider;
    this.m_showsManifestServiceProvider = m_showsManifestServiceProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_mementoManagerProvider = m_mementoManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static MembersInjector<ShowListController> create(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider, Provider<Router> m_routerProvider,
      Provider<GetShowsService> m_showsServiceProvider,
      Provider<GetStreamsService> m_channelsServiceProvider,
      Provider<GetShowsManifestService> m_showsManifestServiceProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<VideoMementoManager> m_mementoManagerProvider) {
    return new ShowListController_MembersInjector(m_authMgrProvider, m_appDataProvider, m_orientationMgrProvider, m_routerProvider, m_showsServiceProvider, m_channelsServiceProvider, m_showsManifestServiceProvider, m_trackingMgrProvider, m_mementoManagerProvider);
  }

  /**
   * A fresh get runs for every field on every call, so whether screens share one instance depends
   * on how each provider was bound.
   */
  @Override
  public void injectMembers(ShowListController instance) {
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_orientationMgr(instance, m_orientationMgrProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_showsService(instance, m_showsServiceProvider.get());
    injectM_channelsService(instance, m_channelsServiceProvider.get());
    injectM_showsManifestService(instance, m_showsManifestServiceProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_mementoManager(instance, m_mementoManagerProvider.get());
  }

  /**
   * ShowListController reads this in init and onResume for the selected provider, and in loadVideo
   * to decide whether a login is needed.
   */
  public static void injectM_authMgr(ShowListController instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  /**
   * Supplies the daysUntilOld value used in init and the shows feature attached in onShowsLoaded.
   */
  public static void injectM_appData(ShowListController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  /**
   * Used by onResume to lock portrait and by onPause to release that lock.
   */
  public static void injectM_orientationMgr(ShowListController instance,
      ScreenOrientationManager m_orientationMgr) {
    instance.m_orientationMgr = m_orientationMgr;
  }

  /**
   * Opens the show and video routes from the list's tap handlers.
   */
  public static void injectM_router(ShowListController instance, Router m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_showsService(ShowListController instance,
      GetShowsService m_showsService) {
    instance.m_showsService = m_showsService;
  }

  public static void injectM_channelsService(ShowListController instance,
      GetStreamsService m_channelsService) {
    instance.m_channelsService = m_channelsService;
  }

  /**
   * The only service load calls; its execute result drives the success and failure callbacks.
   */
  public static void injectM_showsManifestService(ShowListController instance,
      GetShowsManifestService m_showsManifestService) {
    instance.m_showsManifestService = m_showsManifestService;
  }

  /**
   * Receives the page-view track on resume and the three apiLoadShows profile events.
   */
  public static void injectM_trackingMgr(ShowListController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  /**
   * Provides the resume list handed to the show list on each resume.
   */
  public static void injectM_mementoManager(ShowListController instance,
      VideoMementoManager m_mementoManager) {
    instance.m_mementoManager = m_mementoManager;
  }
}
