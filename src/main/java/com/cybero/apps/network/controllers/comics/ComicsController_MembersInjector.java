/*
 * Fills a ComicsController's orientation manager, comics service and tracking manager from three
 * providers. The constructor and create only store the providers. injectMembers calls get on each
 * provider in turn, in the order shown, and writes each result through the matching static method.
 * Those static methods assign the fields directly, so the fields must be visible from this
 * package, and each method can be called on its own to set a single dependency.
 */
package com.cybero.apps.network.controllers.comics;

import com.cybero.comics.services.ComicsService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicsController_MembersInjector implements MembersInjector<ComicsController> {
  private final Provider<ScreenOrientationManager> orientationMgrProvider;

  private final Provider<ComicsService> serviceProvider;

  private final Provider<TrackingManager> trackingMgrProvider;

  public ComicsController_MembersInjector(
      Provider<ScreenOrientationManager> orientationMgrProvider,
      Provider<ComicsService> serviceProvider,
      Provider<TrackingManager> trackingMgrProvider) {
    this.orientationMgrProvider = orientationMgrProvider;
    this.serviceProvider = serviceProvider;
    this.trackingMgrProvider = trackingMgrProvider;
  }

  public static MembersInjector<ComicsController> create(
      Provider<ScreenOrientationManager> orientationMgrProvider,
      Provider<ComicsService> serviceProvider,
      Provider<TrackingManager> trackingMgrProvider) {
    return new ComicsController_MembersInjector(orientationMgrProvider, serviceProvider, trackingMgrProvider);
  }

  /**
   * get is called on every injection, so a provider that builds new objects gives each controller
   * its own instance.
   */
  @Override
  public void injectMembers(ComicsController instance) {
    injectOrientationMgr(instance, orientationMgrProvider.get());
    injectService(instance, serviceProvider.get());
    injectTrackingMgr(instance, trackingMgrProvider.get());
  }

  /**
   * Plain field assignment with no null check: whatever is passed in is stored as is.
   */
  public static void injectOrientationMgr(ComicsController instance,
      ScreenOrientationManager orientationMgr) {
    instance.orientationMgr = orientationMgr;
  }

  public static void injectService(ComicsController instance, ComicsService service) {
    instance.service = service;
  }

  public static void injectTrackingMgr(ComicsController instance, TrackingManager trackingMgr) {
    instance.trackingMgr = trackingMgr;
  }
}
