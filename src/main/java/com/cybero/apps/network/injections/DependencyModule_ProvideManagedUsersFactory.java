/*
 * Builds a ManagedUsersStore by pulling a MuteListSource, UserSource, UsersSource and UsersHelper
 * from their providers and handing them to DependencyModule.provideManagedUsers. The instance
 * get() path and the static proxy share one route: get() resolves every provider on each call,
 * then the proxy invokes the module and rejects a null result. Nothing is cached here, so each
 * get() call reaches the module again.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.users.ManagedUsersStore;
import com.cybero.chat.channel.users.UsersHelper;
import com.cybero.chat.channel.users.UsersSource;
import com.cybero.chat.user.info.UserSource;
import com.cybero.chat.user.mutelist.MuteListSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideManagedUsersFactory implements Factory<ManagedUsersStore> {
  /**
   * The module whose provideManagedUsers method does the actual construction; it is kept for every
   * later get() call.
   */
  private final DependencyModule module;

  private final Provider<MuteListSource> p_mutedUsersProvider;

  private final Provider<UserSource> p_userSourceProvider;

  private final Provider<UsersSource> p_usersSourceProvider;

  private final Provider<UsersHelper> p_usersHelperProvider;

  /**
   * Only stores the references: no provider is called and no argument is checked, so a null passed
   * here surfaces later, when get() runs.
   */
  public DependencyModule_ProvideManagedUsersFactory(DependencyModule module,
      Provider<MuteListSource> p_mutedUsersProvider, Provider<UserSource> p_userSourceProvider,
      Provider<UsersSource> p_usersSourceProvider, Provider<UsersHelper> p_usersHelperProvider) {
    this.module = module;
    this.p_mutedUsersProvider = p_mutedUsersProvider;
    this.p_userSourceProvider = p_userSourceProvider;
    this.p_usersSourceProvider = p_usersSourceProvider;
    this.p_usersHelperProvider = p_usersHelperProvider;
  }

  @Override
  public ManagedUsersStore get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order, mute
    // list first, and any side effects of their get() calls happen in that order.
    return proxyProvideManagedUsers(module, p_mutedUsersProvider.get(), p_userSourceProvider.get(), p_usersSourceProvider.get(), p_usersHelperProvider.get());
  }

  public static DependencyModule_ProvideManagedUsersFactory create(DependencyModule module,
      Provider<MuteListSource> p_mutedUsersProvider, Provider<UserSource> p_userSourceProvider,
      Provider<UsersSource> p_usersSourceProvider, Provider<UsersHelper> p_usersHelperProvider) {
    return new DependencyModule_ProvideManagedUsersFactory(module, p_mutedUsersProvider, p_userSourceProvider, p_usersSourceProvider, p_usersHelperProvider);
  }

  public static ManagedUsersStore proxyProvideManagedUsers(DependencyModule instance,
      MuteListSource mutedUsers, UserSource userSource, UsersSource usersSource,
      UsersHelper usersHelper) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideManagedUsers(mutedUsers, userSource, usersSource, usersHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
