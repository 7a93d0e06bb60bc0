/*
 * Dagger members injector for UpdateController: create wraps the AppData provider, and each
 * injectMembers call takes one AppData from it and passes it to injectM_appData for the
 * assignment.
 */
package com.cybero.apps.network.controllers.update;

import com.cybero.apps.network.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the m_appData field of an UpdateController. It writes the field directly, so it cannot be
 * private.
 */
public final class UpdateController_MembersInjector implements MembersInjector<UpdateController> {
  private final Provider<AppData> m_appDataProvider;

  public UpdateController_MembersInjector(Provider<AppData> m_appDataProvider) {
    this.m_appDataProvider = m_appDataProvider;
  }

  public static MembersInjector<UpdateController> create(Provider<AppData> m_appDataProvider) {
    return new UpdateController_MembersInjector(m_appDataProvider);
  }

  @Override
  public void injectMembers(UpdateController instance) {
    injectM_appData(instance, m_appDataProvider.get());
  }

  /**
   * Static and provider-free, so it can be called with any AppData already in hand, without an
   * injector instance.
   */
  public static void injectM_appData(UpdateController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }
}
