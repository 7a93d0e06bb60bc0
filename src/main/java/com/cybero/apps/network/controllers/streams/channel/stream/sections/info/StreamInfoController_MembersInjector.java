/*
 * Fills the five dependency fields of an existing StreamInfoController: auth manager, router,
 * stream-info service, tracking manager and video history. The constructor or create stores one
 * Provider per field. injectMembers calls get() on each provider in that order and passes the
 * result to a static inject method that assigns the field. Those static methods can also be called
 * alone to set a single field.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info;

import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.services.GetStreamInfoService;
import com.cybero.videos.mementos.VideoMementoManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamInfoController_MembersInjector implements MembersInjector<StreamInfoController> {
  private final Provider<AuthManager> authMgrProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetStreamInfoService> serviceProvider;

  private final Provider<TrackingManager> trackingMgrProvider;

  private final Provider<VideoMementoManager> videoHistoryProvider;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public StreamInfoController_MembersInjector(Provider<AuthManager> authMgrProvider,
      Provider<Router> routerProvider, Provider<GetStreamInfoService> serviceProvider,
      Provider<TrackingManager> trackingMgrProvider,
      Provider<VideoMementoManager> videoHistoryProvider) {
    this.authMgrProvider = authMgrProvider;
    this.routerProvider = routerProvider;
    this.serviceProvider = serviceProvider;
    this.trackingMgrProvider = trackingMgrProvider;
    this.videoHistoryProvider = videoHistoryProvider;
  }

  public static MembersInjector<StreamInfoController> create(
      Provider<AuthManager> authMgrProvider, Provider<Router> routerProvider,
      Provider<GetStreamInfoService> serviceProvider,
      Provider<TrackingManager> trackingMgrProvider,
      Provider<VideoMementoManager> videoHistoryProvider) {
    return new StreamInfoController_MembersInjector(authMgrProvider, routerProvider, serviceProvider, trackingMgrProvider, videoHistoryProvider);
  }

  @Override
  public void injectMembers(StreamInfoController instance) {
    injectAuthMgr(instance, authMgrProvider.get());
    injectRouter(instance, routerProvider.get());
    injectService(instance, serviceProvider.get());
    injectTrackingMgr(instance, trackingMgrProvider.get());
    injectVideoHistory(instance, videoHistoryProvider.get());
  }

  /**
   * The static setters assign without any check, so a null argument leaves that field null.
   */
  public static void injectAuthMgr(StreamInfoController instance, AuthManager authMgr) {
    instance.authMgr = authMgr;
  }

  public static void injectRouter(StreamInfoController instance, Router router) {
    instance.router = router;
  }

  public static void injectService(StreamInfoController instance, GetStreamInfoService service) {
    instance.service = service;
  }

  public static void injectTrackingMgr(StreamInfoController instance,
      TrackingManager trackingMgr) {
    instance.trackingMgr = trackingMgr;
  }

  public static void injectVideoHistory(StreamInfoController instance,
      VideoMementoManager videoHistory) {
    instance.videoHistory = videoHistory;
  }
}
