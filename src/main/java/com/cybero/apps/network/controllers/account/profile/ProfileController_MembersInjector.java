/*
 * Implements Dagger's MembersInjector for ProfileController, filling its four @Inject fields from
 * providers. The constructor and create only store the providers; injectMembers then calls each
 * provider's get and assigns the result through a static inject method. Assignment runs in a fixed
 * order: auth manager, app data, orientation manager, then profile service. Each static method
 * sets one field directly, so a caller can set a single dependency without the others.
 */
package com.cybero.apps.network.controllers.account.profile;

import com.cybero.account.services.GetUserProfileService;
import com.cybero.apps.network.AppData;
import com.cybero.chat.user.auth.AuthManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController> {
  private final Provider<AuthManager> m_authMgrProvider;

  private final Provider<AppData> m_appDataProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  private final Provider<GetUserProfileService> m_profileServiceProvider;

  public ProfileController_MembersInjector(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<GetUserProfileService> m_profileServiceProvider) {
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_appDataProvider = m_appDataProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
    this.m_profileServiceProvider = m_profileServiceProvider;
  }

  public static MembersInjector<ProfileController> create(Provider<AuthManager> m_authMgrProvider,
      Provider<AppData> m_appDataProvider, Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<GetUserProfileService> m_profileServiceProvider) {
    // Only wraps the four providers; no value is requested from them here.
    return new ProfileController_MembersInjector(m_authMgrProvider, m_appDataProvider, m_orientationMgrProvider, m_profileServiceProvider);
  }

  @Override
  public void injectMembers(ProfileController instance) {
    // A new get call happens on each injectMembers call, so whether the controller shares
    // instances with other objects depends on how each provider is scoped.
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_appData(instance, m_appDataProvider.get());
    injectM_orientationMgr(instance, m_orientationMgrProvider.get());
    injectM_profileService(instance, m_profileServiceProvider.get());
  }

  /**
   * The fields are protected, so these setters work only because they sit in the controller's
   * package.
   */
  public static void injectM_authMgr(ProfileController instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  public static void injectM_appData(ProfileController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_orientationMgr(ProfileController instance,
      ScreenOrientationManager m_orientationMgr) {
    instance.m_orientationMgr = m_orientationMgr;
  }

  public static void injectM_profileService(ProfileController instance,
      GetUserProfileService m_profileService) {
    instance.m_profileService = m_profileService;
  }
}
