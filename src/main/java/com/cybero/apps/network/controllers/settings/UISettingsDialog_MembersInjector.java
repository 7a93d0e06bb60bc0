/*
 * Sets the appData and orientationMgr fields of a UISettingsDialog from two Provider objects;
 * create and the constructor only store the providers, and injectMembers later asks each provider
 * for a value once per call and hands it to the matching static setter.
 */
package com.cybero.apps.network.controllers.settings;

import com.cybero.apps.network.AppData;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UISettingsDialog_MembersInjector implements MembersInjector<UISettingsDialog> {
  private final Provider<AppData> appDataProvider;

  private final Provider<ScreenOrientationManager> orientationMgrProvider;

  public UISettingsDialog_MembersInjector(Provider<AppData> appDataProvider,
      Provider<ScreenOrientationManager> orientationMgrProvider) {
    this.appDataProvider = appDataProvider;
    this.orientationMgrProvider = orientationMgrProvider;
  }

  public static MembersInjector<UISettingsDialog> create(Provider<AppData> appDataProvider,
      Provider<ScreenOrientationManager> orientationMgrProvider) {
    return new UISettingsDialog_MembersInjector(appDataProvider, orientationMgrProvider);
  }

  @Override
  public void injectMembers(UISettingsDialog instance) {
    // A fresh get runs on every injection, so whether two dialogs receive the same AppData depends
    // on how this provider was bound.
    injectAppData(instance, appDataProvider.get());
    injectOrientationMgr(instance, orientationMgrProvider.get());
  }

  public static void injectAppData(UISettingsDialog instance, AppData appData) {
    instance.appData = appData;
  }

  public static void injectOrientationMgr(UISettingsDialog instance,
      ScreenOrientationManager orientationMgr) {
    instance.orientationMgr = orientationMgr;
  }
}
