/*
 * Sets the orientation-manager and tracking-manager fields of an existing StartController. It
 * calls get() on the matching stored provider and assigns each result through a static inject
 * method.
 */
package com.cybero.apps.network.controllers.start;

import com.jalsator.analytics.TrackingManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartController_MembersInjector implements MembersInjector<StartController> {
  private final Provider<ScreenOrientationManager> orientationMgrProvider;

  private final Provider<TrackingManager> trackingMgrProvider;

  public StartController_MembersInjector(
      Provider<ScreenOrientationManager> orientationMgrProvider,
      Provider<TrackingManager> trackingMgrProvider) {
    this.orientationMgrProvider = orientationMgrProvider;
    this.trackingMgrProvider = trackingMgrProvider;
  }

  public static MembersInjector<StartController> create(
      Provider<ScreenOrientationManager> orientationMgrProvider,
      Provider<TrackingManager> trackingMgrProvider) {
    return new StartController_MembersInjector(orientationMgrProvider, trackingMgrProvider);
  }

  @Override
  public void injectMembers(StartController instance) {
    injectOrientationMgr(instance, orientationMgrProvider.get());
    injectTrackingMgr(instance, trackingMgrProvider.get());
  }

  public static void injectOrientationMgr(StartController instance,
      ScreenOrientationManager orientationMgr) {
    instance.orientationMgr = orientationMgr;
  }

  public static void injectTrackingMgr(StartController instance,
      TrackingManager trackingMgr) {
    instance.trackingMgr = trackingMgr;
  }
}
