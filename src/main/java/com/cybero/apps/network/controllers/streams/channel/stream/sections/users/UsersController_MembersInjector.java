/*
 * Dagger MembersInjector for UsersController. It holds one Provider per @Inject field, and
 * injectMembers asks each provider for a value and writes it into the matching protected field.
 * Being in the same package gives its static injectM_ methods access to those fields, so a single
 * field can also be assigned by itself. create is a static factory that takes the same arguments
 * as the constructor.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users;

import com.cybero.apps.network.AppData;
import com.cybero.chat.channel.users.ManagedUsersStore;
import com.cybero.chat.user.auth.AuthManager;
import com.cybero.chat.user.info.UserSource;
import com.cybero.chat.user.mutelist.MuteListSource;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersController_MembersInjector implements MembersInjector<UsersController> {
  private final Provider<AuthManager> m_authMgrProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<MuteListSource> m_mutedUsersProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<UserSource> m_userProvider;

  private final Provider<ManagedUsersStore> m_usersProvider;

  /**
   * Arguments are positional and ordered auth manager, app data, mute list, tracking, user source,
   * users, which differs from the field order in UsersController.
   */
  public UsersController_MembersInjector(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider, Provider<MuteListSource> m_mutedUsersProvider,
      Provider<TrackingManager> m_trackingMgrProvider, Provider<UserSource> m_userProvider,
      Provider<ManagedUsersStore> m_usersProvider) {
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_mutedUsersProvider = m_mutedUsersProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_userProvider = m_userProvider;
    this.m_usersProvider = m_usersProvider;
  }

  public static MembersInjector<UsersController> create(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider, Provider<MuteListSource> m_mutedUsersProvider,
      Provider<TrackingManager> m_trackingMgrProvider, Provider<UserSource> m_userProvider,
      Provider<ManagedUsersStore> m_usersProvider) {
    return new UsersController_MembersInjector(m_authMgrProvider, m_appDataProvider, m_mutedUsersProvider, m_trackingMgrProvider, m_userProvider, m_usersProvider);
  }

  @Override
  public void injectMembers(UsersController instance) {
    // Each provider's get is called once per injectMembers call; whether the value is shared or
    // new depends on the provider's binding.
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_mutedUsers(instance, m_mutedUsersProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_user(instance, m_userProvider.get());
    injectM_users(instance, m_usersProvider.get());
  }

  /**
   * The value is written as given, with no check, so a null from a provider leaves the field null.
   */
  public static void injectM_authMgr(UsersController instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  public static void injectM_appData(UsersController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_mutedUsers(UsersController instance,
      MuteListSource m_mutedUsers) {
    instance.m_mutedUsers = m_mutedUsers;
  }

  public static void injectM_trackingMgr(UsersController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_user(UsersController instance, UserSource m_user) {
    instance.m_user = m_user;
  }

  public static void injectM_users(UsersController instance,
      ManagedUsersStore m_users) {
    instance.m_users = m_users;
  }
}
