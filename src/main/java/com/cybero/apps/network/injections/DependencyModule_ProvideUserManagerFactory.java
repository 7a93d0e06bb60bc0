/*
 * Builds a UserManager from an AuthManager, UserSource, MuteListSource and BanSource. get()
 * resolves the four providers on each call, in argument order. It passes the results through the
 * static proxy to DependencyModule.provideUserManager, and the proxy throws a NullPointerException
 * if the module returns null. Nothing is cached, so repeated get() calls reach the module every
 * time.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.user.UserManager;
import com.cybero.chat.user.auth.AuthManager;
import com.cybero.chat.user.ban.BanSource;
import com.cybero.chat.user.info.UserSource;
import com.cybero.chat.user.mutelist.MuteListSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final DependencyModule module;

  private final Provider<AuthManager> p_authMgrProvider;

  private final Provider<UserSource> p_userProvider;

  private final Provider<MuteListSource> p_mutedProvider;

  private final Provider<BanSource> p_banProvider;

  /**
   * The four providers are taken in the order auth manager, user source, mute list, ban source;
   * each has a distinct type, so passing them in the wrong order fails to compile.
   */
  public DependencyModule_ProvideUserManagerFactory(DependencyModule module,
      Provider<AuthManager> p_authMgrProvider, Provider<UserSource> p_userProvider,
      Provider<MuteListSource> p_mutedProvider, Provider<BanSource> p_banProvider) {
    this.module = module;
    this.p_authMgrProvider = p_authMgrProvider;
    this.p_userProvider = p_userProvider;
    this.p_mutedProvider = p_mutedProvider;
    this.p_banProvider = p_banProvider;
  }

  @Override
  public UserManager get() {
    return proxyProvideUserManager(module, p_authMgrProvider.get(), p_userProvider.get(), p_mutedProvider.get(), p_banProvider.get());
  }

  public static DependencyModule_ProvideUserManagerFactory create(DependencyModule module,
      Provider<AuthManager> p_authMgrProvider, Provider<UserSource> p_userProvider,
      Provider<MuteListSource> p_mutedProvider, Provider<BanSource> p_banProvider) {
    return new DependencyModule_ProvideUserManagerFactory(module, p_authMgrProvider, p_userProvider, p_mutedProvider, p_banProvider);
  }

  public static UserManager proxyProvideUserManager(DependencyModule instance, AuthManager authMgr,
      UserSource userSource, MuteListSource mutedUsers, BanSource ban) {
    // The argument order here matches the parameters of provideUserManager, and this message text
    // is what the exception carries.
    return Preconditions.checkNotNull(instance.provideUserManager(authMgr, userSource, mutedUsers, ban), "Cannot return null from a non-@Nullable @Provides method");
  }
}
