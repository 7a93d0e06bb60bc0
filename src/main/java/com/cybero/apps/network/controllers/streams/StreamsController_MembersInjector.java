/*
 * Sets the app-data and orientation-manager fields of an existing StreamsController. It calls
 * get() on each stored provider and assigns the result through a static inject method that writes
 * the field directly.
 */
package com.cybero.apps.network.controllers.streams;

import com.cybero.apps.network.AppData;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamsController_MembersInjector implements MembersInjector<StreamsController> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  public StreamsController_MembersInjector(Provider<AppData> m_appDataProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
  }

  public static MembersInjector<StreamsController> create(
      Provider<AppData> m_appDataProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider) {
    return new StreamsController_MembersInjector(m_appDataProvider, m_orientationMgrProvider);
  }

  @Override
  public void injectMembers(StreamsController instance) {
    injectM_appData(instance, m_appDataProvider.get());
    injectM_orientationMgr(instance, m_orientationMgrProvider.get());
  }

  public static void injectM_appData(StreamsController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_orientationMgr(StreamsController instance,
      ScreenOrientationManager m_orientationMgr) {
    instance.m_orientationMgr = m_orientationMgr;
  }
}
