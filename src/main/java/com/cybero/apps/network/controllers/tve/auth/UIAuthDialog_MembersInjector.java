/*
 * Dagger MembersInjector that fills the three @Inject fields of UIAuthDialog. injectMembers
 * fetches one value from each provider per call and assigns them in the order auth manager,
 * orientation manager, tracking manager. The static inject methods set a single field each.
 */
package com.cybero.apps.network.controllers.tve.auth;

import com.jalsator.analytics.TrackingManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UIAuthDialog_MembersInjector implements MembersInjector<UIAuthDialog>
{
  private final Provider<AuthManager> m_authMgrProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  /**
   * Keeps the providers; values are fetched only in injectMembers.
   */
  public UIAuthDialog_MembersInjector(
      Provider<AuthManager> m_authMgrProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  /**
   * Factory that forwards the three providers to the constructor.
   */
  public static MembersInjector<UIAuthDialog> create(
      Provider<AuthManager> m_authMgrProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new UIAuthDialog_MembersInjector(
        m_authMgrProvider,
        m_orientationMgrProvider,
        m_trackingMgrProvider);
  }

  /**
   * Each call gets a fresh value from every provider.
   */
  @Override
  public void injectMembers(UIAuthDialog instance) {
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_orientationMgr(instance, m_orientationMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  public static void injectM_authMgr(UIAuthDialog instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  public static void injectM_orientationMgr(UIAuthDialog instance,
      ScreenOrientationManager m_orientationMgr) {
    instance.m_orientationMgr = m_orientationMgr;
  }

  public static void injectM_trackingMgr(UIAuthDialog instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}
