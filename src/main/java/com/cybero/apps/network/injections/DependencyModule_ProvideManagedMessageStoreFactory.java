/*
 * Assembles a ManagedMessageStore from four collaborators: a message source, a mute-list source, a
 * user source and a users helper. On each get() the four providers are resolved in that order and
 * the results go to DependencyModule.provideManagedMessageStore through the static proxy. The
 * proxy throws NullPointerException if the module returns null. The factory holds only providers
 * and the module, so each call asks the module for a store again, and all four dependencies are
 * resolved even if the module uses only some.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.messages.ManagedMessageStore;
import com.cybero.chat.channel.messages.MessageSource;
import com.cybero.chat.channel.users.UsersHelper;
import com.cybero.chat.user.info.UserSource;
import com.cybero.chat.user.mutelist.MuteListSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideManagedMessageStoreFactory
    implements Factory<ManagedMessageStore> {
  private final DependencyModule module;

  private final Provider<MessageSource> messageSourceProvider;

  private final Provider<MuteListSource> muteListSourceProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<UsersHelper> usersHelperProvider;

  public DependencyModule_ProvideManagedMessageStoreFactory(
      DependencyModule module,
      Provider<MessageSource> messageSourceProvider,
      Provider<MuteListSource> muteListSourceProvider,
      Provider<UserSource> userSourceProvider,
      Provider<UsersHelper> usersHelperProvider) {
    this.module = module;
    this.messageSourceProvider = messageSourceProvider;
    this.muteListSourceProvider = muteListSourceProvider;
    this.userSourceProvider = userSourceProvider;
    this.usersHelperProvider = usersHelperProvider;
  }

  @Override
  public ManagedMessageStore get() {
    // Providers are queried left to right: messages, mute list, users, then helper. An exception
    // from an earlier provider stops the later ones from being resolved.
    return proxyProvideManagedMessageStore(
        module,
        messageSourceProvider.get(),
        muteListSourceProvider.get(),
        userSourceProvider.get(),
        usersHelperProvider.get());
  }

  public static DependencyModule_ProvideManagedMessageStoreFactory create(
      DependencyModule module,
      Provider<MessageSource> messageSourceProvider,
      Provider<MuteListSource> muteListSourceProvider,
      Provider<UserSource> userSourceProvider,
      Provider<UsersHelper> usersHelperProvider) {
    return new DependencyModule_ProvideManagedMessageStoreFactory(
        module, messageSourceProvider, muteListSourceProvider, userSourceProvider, usersHelperProvider);
  }

  /**
   * Passes the four arguments straight through, in the order provideManagedMessageStore declares
   * them.
   */
  public static ManagedMessageStore proxyProvideManagedMessageStore(
      DependencyModule instance,
      MessageSource messageSource,
      MuteListSource muteListSource,
      UserSource userSource,
      UsersHelper usersHelper) {
    return Preconditions.checkNotNull(
        instance.provideManagedMessageStore(messageSource, muteListSource, userSource, usersHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
