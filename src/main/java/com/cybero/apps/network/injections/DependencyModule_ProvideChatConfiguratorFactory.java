/*
 * Builds the ChatConfigurator from nine dependencies, which together cover Firebase apps, account
 * and chat auth, channel management, chat resources, message formatting, server time and users.
 * Each get resolves every provider once and passes the values, in constructor order, through the
 * static proxy to DependencyModule.provideChatConfigurator. The proxy rejects a null result. Two
 * of the dependencies share the FirebaseAppManager type, so only their positions tell them apart.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.ChannelManager;
import com.cybero.chat.channel.messages.MessageFormatter;
import com.cybero.chat.config.ChatConfigurator;
import com.cybero.chat.config.services.ChatResourcesService;
import com.cybero.chat.time.ServerClockSource;
import com.cybero.chat.user.auth.AuthManager;
import com.cybero.chat.wmst.WilliamStreetUsersSource;
import com.jalsator.dependencies.firebase.FirebaseAppManager;
import com.valdano.memberservices.dalton.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideChatConfiguratorFactory
    implements Factory<ChatConfigurator> {
  private final DependencyModule module;

  /**
   * Holds the auth app. It has the same type as p_unauthAppProvider, so only its first place among
   * the providers marks it as the auth one.
   */
  private final Provider<FirebaseAppManager> p_authAppProvider;

  /**
   * Holds the unauth app. It always follows the auth app in the constructor, create and the proxy.
   */
  private final Provider<FirebaseAppManager> p_unauthAppProvider;

  /**
   * This is the member services AccountManager. The chat AuthManager below is a separate type.
   */
  private final Provider<AccountManager> p_accountMgrProvider;

  /**
   * This is the chat AuthManager from com.cybero.chat.user.auth, the same type that
   * DependencyModule_ProvideASAuthManagerFactory supplies.
   */
  private final Provider<AuthManager> p_authMgrProvider;

  private final Provider<ChannelManager> p_channelMgrProvider;

  private final Provider<ChatResourcesService> p_configServiceProvider;

  private final Provider<MessageFormatter> p_messageFormatterProvider;

  private final Provider<ServerClockSource> p_serverClockSourceProvider;

  private final Provider<WilliamStreetUsersSource> p_wmstUsersProvider;

  /**
   * The first two provider parameters share a type. Passing them in swapped order still compiles,
   * and the module would receive the unauth app as the auth app and the reverse.
   */
  public DependencyModule_ProvideChatConfiguratorFactory(
      DependencyModule module,
      Provider<FirebaseAppManager> p_authAppProvider,
      Provider<FirebaseAppManager> p_unauthAppProvider,
      Provider<AccountManager> p_accountMgrProvider,
      Provider<AuthManager> p_authMgrProvider,
      Provider<ChannelManager> p_channelMgrProvider,
      Provider<ChatResourcesService> p_configServiceProvider,
      Provider<MessageFormatter> p_messageFormatterProvider,
      Provider<ServerClockSource> p_serverClockSourceProvider,
      Provider<WilliamStreetUsersSource> p_wmstUsersProvider) {
    this.module = module;
    // These two assignments must match the parameter order above. Crossing them would swap the
    // apps without any error.
    this.p_authAppProvider = p_authAppProvider;
    this.p_unauthAppProvider = p_unauthAppProvider;
    this.p_accountMgrProvider = p_accountMgrProvider;
    this.p_authMgrProvider = p_authMgrProvider;
    this.p_channelMgrProvider = p_channelMgrProvider;
    this.p_configServiceProvider = p_configServiceProvider;
    this.p_messageFormatterProvider = p_messageFormatterProvider;
    this.p_serverClockSourceProvider = p_serverClockSourceProvider;
    this.p_wmstUsersProvider = p_wmstUsersProvider;
  }

  @Override
  public ChatConfigurator get() {
    // Providers are read in declaration order, auth app first. If any get throws, the remaining
    // providers are not asked and the module method does not run.
    return proxyProvideChatConfigurator(
        module,
        p_authAppProvider.get(),
        p_unauthAppProvider.get(),
        p_accountMgrProvider.get(),
        p_authMgrProvider.get(),
        p_channelMgrProvider.get(),
        p_configServiceProvider.get(),
        p_messageFormatterProvider.get(),
        p_serverClockSourceProvider.get(),
        p_wmstUsersProvider.get());
  }

  public static DependencyModule_ProvideChatConfiguratorFactory create(
      DependencyModule module,
      Provider<FirebaseAppManager> p_authAppProvider,
      Provider<FirebaseAppManager> p_unauthAppProvider,
      Provider<AccountManager> p_accountMgrProvider,
      Provider<AuthManager> p_authMgrProvider,
      Provider<ChannelManager> p_channelMgrProvider,
      Provider<ChatResourcesService> p_configServiceProvider,
      Provider<MessageFormatter> p_messageFormatterProvider,
      Provider<ServerClockSource> p_serverClockSourceProvider,
      Provider<WilliamStreetUsersSource> p_wmstUsersProvider) {
    // create forwards its arguments in the same order as the constructor. The two
    // FirebaseAppManager providers must stay in auth-then-unauth order here as well.
    return new DependencyModule_ProvideChatConfiguratorFactory(
        module,
        p_authAppProvider,
        p_unauthAppProvider,
        p_accountMgrProvider,
        p_authMgrProvider,
        p_channelMgrProvider,
        p_configServiceProvider,
        p_messageFormatterProvider,
        p_serverClockSourceProvider,
        p_wmstUsersProvider);
  }

  /**
   * Proxies {@link DependencyModule#provideChatConfigurator(FirebaseAppManager, FirebaseAppManager,
   * AccountManager, AuthManager, ChannelManager, ChatResourcesService, MessageFormatter,
   * ServerClockSource, WilliamStreetUsersSource)}.
   */
  public static ChatConfigurator proxyProvideChatConfigurator(
      DependencyModule instance,
      FirebaseAppManager p_authApp,
      FirebaseAppManager p_unauthApp,
      AccountManager p_accountManager,
      AuthManager p_authManager,
      ChannelManager p_channelManager,
      ChatResourcesService p_configService,
      MessageFormatter p_messageFormatter,
      ServerClockSource p_serverClockSource,
      WilliamStreetUsersSource p_wmstUsers) {
    // The ten values are handed over in the order received. A null ChatConfigurator from the
    // module causes checkNotNull to throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideChatConfigurator(
            p_authApp,
            p_unauthApp,
            p_accountManager,
            p_authManager,
            p_channelManager,
            p_configService,
            p_messageFormatter,
            p_serverClockSource,
            p_wmstUsers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
