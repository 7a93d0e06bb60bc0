/*
 * A Dagger members injector for ShowInfoController. On each injectMembers call it pulls a
 * ScreenOrientationManager from its provider and hands it to the static injectOrientationMgr.
 */
package com.cybero.apps.network.controllers.shows.info;

import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the one injected field of a ShowInfoController from its provider.
 */
public final class ShowInfoController_MembersInjector implements MembersInjector<ShowInfoController> {
  private final Provider<ScreenOrientationManager> orientationMgrProvider;

  public ShowInfoController_MembersInjector(
      Provider<ScreenOrientationManager> orientationMgrProvider) {
    this.orientationMgrProvider = orientationMgrProvider;
  }

  public static MembersInjector<ShowInfoController> create(
      Provider<ScreenOrientationManager> orientationMgrProvider) {
    return new ShowInfoController_MembersInjector(orientationMgrProvider);
  }

  @Override
  public void injectMembers(ShowInfoController instance) {
    // get() runs on each injection, so whether controllers share a manager depends on how the
    // provider is scoped.
    injectOrientationMgr(instance, orientationMgrProvider.get());
  }

  public static void injectOrientationMgr(ShowInfoController instance,
      ScreenOrientationManager orientationMgr) {
    // This is a direct field write, so the field has to be visible from this package.
    instance.orientationMgr = orientationMgr;
  }
}
