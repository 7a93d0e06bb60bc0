/*
 * Sets the trackingMgr and tveAuthMgr fields of a SettingsMenuController from two Provider
 * objects; the providers are stored at construction, and injectMembers reads each one once per
 * call and passes the value to the matching static setter.
 */
package com.cybero.apps.network.controllers.settings.menu;

import com.jalsator.analytics.TrackingManager;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMenuController_MembersInjector implements MembersInjector<SettingsMenuController> {
  private final Provider<TrackingManager> trackingMgrProvider;

  private final Provider<AuthManager> tveAuthMgrProvider;

  public SettingsMenuController_MembersInjector(Provider<TrackingManager> trackingMgrProvider,
      Provider<AuthManager> tveAuthMgrProvider) {
    this.trackingMgrProvider = trackingMgrProvider;
    this.tveAuthMgrProvider = tveAuthMgrProvider;
  }

  public static MembersInjector<SettingsMenuController> create(
      Provider<TrackingManager> trackingMgrProvider, Provider<AuthManager> tveAuthMgrProvider) {
    return new SettingsMenuController_MembersInjector(trackingMgrProvider, tveAuthMgrProvider);
  }

  @Override
  public void injectMembers(SettingsMenuController instance) {
    // Both fields are filled in this order, and nothing here checks the provided values for null.
    injectTrackingMgr(instance, trackingMgrProvider.get());
    injectTveAuthMgr(instance, tveAuthMgrProvider.get());
  }

  public static void injectTrackingMgr(SettingsMenuController instance,
      TrackingManager trackingMgr) {
    // Assigns the field directly instead of through a setter, so SettingsMenuController must keep
    // trackingMgr and tveAuthMgr visible to this package.
    instance.trackingMgr = trackingMgr;
  }

  public static void injectTveAuthMgr(SettingsMenuController instance, AuthManager tveAuthMgr) {
    instance.tveAuthMgr = tveAuthMgr;
  }
}
