/*
 * Fills the seven dependency fields of an already built ShowPageController from one javax.inject
 * Provider each. The constructor or create only stores the providers. injectMembers later calls
 * get() on every provider and passes each result to a static inject method, which assigns the
 * controller's field directly. The static inject methods can also be called alone to set one field
 * without touching the others.
 */
package com.cybero.apps.network.controllers.shows.page;

import com.cybero.apps.network.AppData;
import com.cybero.shows.services.GetShowService;
import com.cybero.videos.mementos.VideoMementoManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPageController_MembersInjector implements MembersInjector<ShowPageController> {
  private final Provider<AuthManager> authMgrProvider;

  private final Provider<AppData> appDataProvider;

  private final Provider<ScreenOrientationManager> orientationMgrProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetShowService> serviceProvider;

  private final Provider<TrackingManager> trackingMgrProvider;

  private final Provider<VideoMementoManager> videoHistoryProvider;

  /**
   * Storing the providers resolves nothing, so a provider that cannot yet supply its object only
   * fails later, when injectMembers calls it.
   */
  public ShowPageController_MembersInjector(
      Provider<AuthManager> authMgrProvider,
      Provider<AppData> appDataProvider,
      Provider<ScreenOrientationManager> orientationMgrProvider,
      Provider<Router> routerProvider,
      Provider<GetShowService> serviceProvider,
      Provider<TrackingManager> trackingMgrProvider,
      Provider<VideoMementoManager> videoHistoryProvider) {
    this.authMgrProvider = authMgrProvider;
    this.appDataProvider = appDataProvider;
    this.orientationMgrProvider = orientationMgrProvider;
    this.routerProvider = routerProvider;
    this.serviceProvider = serviceProvider;
    this.trackingMgrProvider = trackingMgrProvider;
    this.videoHistoryProvider = videoHistoryProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ShowPageController> create(
      Provider<AuthManager> authMgrProvider,
      Provider<AppData> appDataProvider,
      Provider<ScreenOrientationManager> orientationMgrProvider,
      Provider<Router> routerProvider,
      Provider<GetShowService> serviceProvider,
      Provider<TrackingManager> trackingMgrProvider,
      Provider<VideoMementoManager> videoHistoryProvider) {
    return new ShowPageController_MembersInjector(authMgrProvider, appDataProvider, orientationMgrProvider, routerProvider, serviceProvider, trackingMgrProvider, videoHistoryProvider);
  }

  @Override
  public void injectMembers(ShowPageController instance) {
    injectAuthMgr(instance, authMgrProvider.get());
    injectAppData(instance, appDataProvider.get());
    injectOrientationMgr(instance, orientationMgrProvider.get());
    injectRouter(instance, routerProvider.get());
    injectService(instance, serviceProvider.get());
    injectTrackingMgr(instance, trackingMgrProvider.get());
    injectVideoHistory(instance, videoHistoryProvider.get());
  }

  /**
   * Each static setter writes its argument straight into the field with no check, so passing null
   * clears that dependency.
   */
  public static void injectAuthMgr(ShowPageController instance, AuthManager authMgr) {
    instance.authMgr = authMgr;
  }

  public static void injectAppData(ShowPageController instance, AppData appData) {
    instance.appData = appData;
  }

  public static void injectOrientationMgr(ShowPageController instance,
      ScreenOrientationManager orientationMgr) {
    instance.orientationMgr = orientationMgr;
  }

  public static void injectRouter(ShowPageController instance, Router router) {
    instance.router = router;
  }

  public static void injectService(ShowPageController instance, GetShowService service) {
    instance.service = service;
  }

  public static void injectTrackingMgr(ShowPageController instance,
      TrackingManager trackingMgr) {
    instance.trackingMgr = trackingMgr;
  }

  public static void injectVideoHistory(ShowPageController instance,
      VideoMementoManager videoHistory) {
    instance.videoHistory = videoHistory;
  }
}
