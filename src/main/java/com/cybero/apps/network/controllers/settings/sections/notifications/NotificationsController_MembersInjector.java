/*
 * Dagger member injector for NotificationsController. The factory stores one provider per injected
 * field. injectMembers takes a fresh value from each provider and assigns the fields directly
 * through the two public static setters this class defines.
 */
package com.cybero.apps.network.controllers.settings.sections.notifications;

import com.cybero.apps.network.preferences.NotificationPreferences;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsController_MembersInjector implements MembersInjector<NotificationsController> {
  private final Provider<NotificationPreferences> m_prefsProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public NotificationsController_MembersInjector(
      Provider<NotificationPreferences> m_prefsProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_prefsProvider = m_prefsProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<NotificationsController> create(
      Provider<NotificationPreferences> m_prefsProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new NotificationsController_MembersInjector(m_prefsProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(NotificationsController instance) {
    // Preferences are set before the tracking manager. Neither assignment depends on the other.
    injectM_prefs(instance, m_prefsProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  /**
   * Assigns the protected field directly. This is possible because the injector sits in the same
   * package as the controller, and the setter can be called without going through a provider.
   */
  public static void injectM_prefs(NotificationsController instance, NotificationPreferences m_prefs) {
    instance.m_prefs = m_prefs;
  }

  public static void injectM_trackingMgr(NotificationsController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}
