/*
 * Fills the four injected fields of ChatPreferencesController from Dagger Provider objects. The
 * constructor, or create(), stores one Provider per dependency. injectMembers then calls get() on
 * each Provider at injection time and writes the value straight into the field, which works
 * because the fields are protected and this class shares their package. The static inject methods
 * each set a single field and can be used on their own.
 */
package com.cybero.apps.network.controllers.settings.sections.chat;

import com.cybero.apps.network.AppData;
import com.cybero.chat.user.UserManager;
import com.cybero.chat.user.auth.AuthManager;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPreferencesController_MembersInjector implements MembersInjector<ChatPreferencesController> {
  private final Provider<AuthManager> m_authMgrProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<UserManager> m_userMgrProvider;

  public ChatPreferencesController_MembersInjector(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider, Provider<TrackingManager> m_trackingMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_userMgrProvider = m_userMgrProvider;
  }

  public static MembersInjector<ChatPreferencesController> create(
      Provider<AuthManager> m_authMgrProvider, Provider<AppData> m_appDataProvider,
      Provider<TrackingManager> m_trackingMgrProvider, Provider<UserManager> m_userMgrProvider) {
    // Same as calling the constructor; the arguments must come in the order auth, app data,
    // tracking, user.
    return new ChatPreferencesController_MembersInjector(m_authMgrProvider, m_appDataProvider, m_trackingMgrProvider, m_userMgrProvider);
  }

  @Override
  public void injectMembers(ChatPreferencesController instance) {
    // get() runs on every injectMembers call, so whether instances are shared across controllers
    // depends on how each Provider is bound.
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_userMgr(instance, m_userMgrProvider.get());
  }

  public static void injectM_authMgr(ChatPreferencesController instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  public static void injectM_appData(ChatPreferencesController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_trackingMgr(ChatPreferencesController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_userMgr(ChatPreferencesController instance, UserManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }
}
