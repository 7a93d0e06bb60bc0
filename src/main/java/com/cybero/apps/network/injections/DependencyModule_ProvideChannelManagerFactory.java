/*
 * Assembles the ChannelManager from six parts, resolved fresh from their providers on every get: a
 * message store and a message source, a session, a user manager, and a users store and a users
 * source. get forwards them through the static proxy to DependencyModule.provideChannelManager,
 * and the proxy rejects a null result. The constructor and create only record the module and the
 * providers.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.ChannelManager;
import com.cybero.chat.channel.messages.ManagedMessageStore;
import com.cybero.chat.channel.messages.MessageSource;
import com.cybero.chat.channel.session.Session;
import com.cybero.chat.channel.users.ManagedUsersStore;
import com.cybero.chat.channel.users.UsersSource;
import com.cybero.chat.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideChannelManagerFactory
    implements Factory<ChannelManager> {
  private final DependencyModule module;

  /**
   * Feeds the proxy's p_messagesStore parameter. The field and the parameter names differ, so the
   * pairing holds by position alone.
   */
  private final Provider<ManagedMessageStore> p_messagesProvider;

  private final Provider<MessageSource> p_messagesSourceProvider;

  private final Provider<Session> p_sessionProvider;

  private final Provider<UserManager> p_userMgrProvider;

  /**
   * Feeds the proxy's p_usersStore parameter. Like the messages store, it is matched by position,
   * with the users source following it.
   */
  private final Provider<ManagedUsersStore> p_usersProvider;

  private final Provider<UsersSource> p_usersSourceProvider;

  /**
   * Each of the six providers has its own type, so an argument passed in the wrong position is a
   * compile error rather than a silent miswiring.
   */
  public DependencyModule_ProvideChannelManagerFactory(
      DependencyModule module,
      Provider<ManagedMessageStore> p_messagesProvider,
      Provider<MessageSource> p_messagesSourceProvider,
      Provider<Session> p_sessionProvider,
      Provider<UserManager> p_userMgrProvider,
      Provider<ManagedUsersStore> p_usersProvider,
      Provider<UsersSource> p_usersSourceProvider) {
    this.module = module;
    this.p_messagesProvider = p_messagesProvider;
    this.p_messagesSourceProvider = p_messagesSourceProvider;
    this.p_sessionProvider = p_sessionProvider;
    this.p_userMgrProvider = p_userMgrProvider;
    this.p_usersProvider = p_usersProvider;
    this.p_usersSourceProvider = p_usersSourceProvider;
  }

  @Override
  public ChannelManager get() {
    // Providers are resolved left to right. If one throws, the providers later in the list are
    // never asked and provideChannelManager is not called.
    return proxyProvideChannelManager(
        module,
        p_messagesProvider.get(),
        p_messagesSourceProvider.get(),
        p_sessionProvider.get(),
        p_userMgrProvider.get(),
        p_usersProvider.get(),
        p_usersSourceProvider.get());
  }

  public static DependencyModule_ProvideChannelManagerFactory create(
      DependencyModule module,
      Provider<ManagedMessageStore> p_messagesProvider,
      Provider<MessageSource> p_messagesSourceProvider,
      Provider<Session> p_sessionProvider,
      Provider<UserManager> p_userMgrProvider,
      Provider<ManagedUsersStore> p_usersProvider,
      Provider<UsersSource> p_usersSourceProvider) {
    return new DependencyModule_ProvideChannelManagerFactory(
        module,
        p_messagesProvider,
        p_messagesSourceProvider,
        p_sessionProvider,
        p_userMgrProvider,
        p_usersProvider,
        p_usersSourceProvider);
  }

  /** Proxies {@link DependencyModule#provideChannelManager(ManagedMessageStore, MessageSource, Session, UserManager, ManagedUsersStore, UsersSource)}. */
  public static ChannelManager proxyProvideChannelManager(
      DependencyModule instance,
      ManagedMessageStore p_messagesStore,
      MessageSource p_messagesSource,
      Session p_session,
      UserManager p_userMgr,
      ManagedUsersStore p_usersStore,
      UsersSource p_usersSource) {
    // A null ChannelManager from the module method becomes a NullPointerException here, so no
    // consumer of this factory receives null.
    return Preconditions.checkNotNull(
        instance.provideChannelManager(
            p_messagesStore,
            p_messagesSource,
            p_session,
            p_userMgr,
            p_usersStore,
            p_usersSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
