/*
 * Fills the orientation-manager field of UIUserActionDialog from a Provider. create builds the
 * injector, and injectMembers asks the provider for a value on each call and passes it to the
 * static setter, which writes the field directly.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users.action;

import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UIUserActionDialog_MembersInjector implements MembersInjector<UIUserActionDialog> {
  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  public UIUserActionDialog_MembersInjector(
      Provider<ScreenOrientationManager> m_orientationMgrProvider) {
    this.m_orientationMgrProvider = m_orientationMgrProvider;
  }

  public static MembersInjector<UIUserActionDialog> create(
      Provider<ScreenOrientationManager> m_orientationMgrProvider) {
    return new UIUserActionDialog_MembersInjector(m_orientationMgrProvider);
  }

  @Override
  public void injectMembers(UIUserActionDialog instance) {
    // Each call gets a value from the provider, so whether several dialogs share one manager
    // depends on that provider's scope.
    injectM_orientationMgr(instance, m_orientationMgrProvider.get());
  }

  public static void injectM_orientationMgr(
      UIUserActionDialog instance, ScreenOrientationManager m_orientationMgr) {
    instance.m_orientationMgr = m_orientationMgr;
  }
}
