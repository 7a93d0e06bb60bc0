/*
 * A Dagger MembersInjector for ChatController. It keeps one Provider for each of the controller's
 * ten @Inject fields. In injectMembers it asks each provider for a value and writes it into the
 * matching protected field, in the order those fields are declared. Each static injectM_ method
 * performs exactly one of those assignments. create is a static factory that passes all ten
 * providers to the constructor unchanged. Providers are asked for values only when injectMembers
 * runs, not when the injector is built, so each injection gets whatever its providers return at
 * that moment.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.emojis.EmojiListFactory;
import com.cybero.chat.channel.ChannelManager;
import com.cybero.chat.channel.config.ChannelResourcesUpdater;
import com.cybero.chat.channel.messages.MessageFormatter;
import com.cybero.chat.channel.notifications.ChannelNotificationSource;
import com.cybero.chat.user.UserManager;
import com.cybero.chat.user.auth.AuthManager;
import com.cybero.streams.session.StreamSessionCountSource;
import com.jalsator.input.SoftInputManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatController_MembersInjector implements MembersInjector<ChatController> {
  /**
   * The providers are stored unresolved; none is called until injectMembers.
   */
  private final Provider<AppData> m_appDataProvider;
  private final Provider<AuthManager> m_authMgrProvider;
  private final Provider<ChannelManager> m_streamMgrProvider;
  private final Provider<ChannelResourcesUpdater> m_chatResourcesUpdaterProvider;
  private final Provider<EmojiListFactory> m_emojiListFactoryProvider;
  private final Provider<MessageFormatter> m_messageFmtrProvider;
  private final Provider<ChannelNotificationSource> m_notificationSourceProvider;
  private final Provider<StreamSessionCountSource> m_sessionCountProvider;
  private final Provider<SoftInputManager> m_softInputMgrProvider;
  private final Provider<UserManager> m_userMgrProvider;

  /**
   * The ten parameters all have different types, so mixing up two of them is a compile error
   * rather than a silent mis-wiring.
   */
  public ChatController_MembersInjector(
      Provider<AppData> m_appDataProvider,
      Provider<AuthManager> m_authMgrProvider,
      Provider<ChannelManager> m_streamMgrProvider,
      Provider<ChannelResourcesUpdater> m_chatResourcesUpdaterProvider,
      Provider<EmojiListFactory> m_emojiListFactoryProvider,
      Provider<MessageFormatter> m_messageFmtrProvider,
      Provider<ChannelNotificationSource> m_notificationSourceProvider,
      Provider<StreamSessionCountSource> m_sessionCountProvider,
      Provider<SoftInputManager> m_softInputMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_streamMgrProvider = m_streamMgrProvider;
    this.m_chatResourcesUpdaterProvider = m_chatResourcesUpdaterProvider;
    this.m_emojiListFactoryProvider = m_emojiListFactoryProvider;
    this.m_messageFmtrProvider = m_messageFmtrProvider;
    this.m_notificationSourceProvider = m_notificationSourceProvider;
    this.m_sessionCountProvider = m_sessionCountProvider;
    this.m_softInputMgrProvider = m_softInputMgrProvider;
    this.m_userMgrProvider = m_userMgrProvider;
  }

  /**
   * Builds a new injector on every call; it keeps no cached instance.
   */
  public static MembersInjector<ChatController> create(
      Provider<AppData> m_appDataProvider,
      Provider<AuthManager> m_authMgrProvider,
      Provider<ChannelManager> m_streamMgrProvider,
      Provider<ChannelResourcesUpdater> m_chatResourcesUpdaterProvider,
      Provider<EmojiListFactory> m_emojiListFactoryProvider,
      Provider<MessageFormatter> m_messageFmtrProvider,
      Provider<ChannelNotificationSource> m_notificationSourceProvider,
      Provider<StreamSessionCountSource> m_sessionCountProvider,
      Provider<SoftInputManager> m_softInputMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    return new ChatController_MembersInjector(
        m_appDataProvider, m_authMgrProvider, m_streamMgrProvider,
        m_chatResourcesUpdaterProvider, m_emojiListFactoryProvider,
        m_messageFmtrProvider, m_notificationSourceProvider, m_sessionCountProvider,
        m_softInputMgrProvider, m_userMgrProvider);
  }

  /**
   * Calls get on each provider once per controller. A provider that returns a new object each time
   * therefore gives every controller its own instance.
   */
  @Override
  public void injectMembers(ChatController instance) {
    // Fields are filled in declaration order; no assignment depends on another, so the order
    // carries no meaning.
    injectM_appData(instance, m_appDataProvider.get());
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_streamMgr(instance, m_streamMgrProvider.get());
    injectM_chatResourcesUpdater(instance, m_chatResourcesUpdaterProvider.get());
    injectM_emojiListFactory(instance, m_emojiListFactoryProvider.get());
    injectM_messageFmtr(instance, m_messageFmtrProvider.get());
    injectM_notificationSource(instance, m_notificationSourceProvider.get());
    injectM_sessionCount(instance, m_sessionCountProvider.get());
    injectM_softInputMgr(instance, m_softInputMgrProvider.get());
    injectM_userMgr(instance, m_userMgrProvider.get());
  }

  /**
   * Each static setter writes the field directly, which the language allows because the field is
   * protected and this class is in the same package. A single field can be set this way without
   * building a full injector.
   */
  public static void injectM_appData(ChatController instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_authMgr(ChatController instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  /**
   * The field name is kept as declared in ChatController, even though its type is ChannelManager.
   */
  public static void injectM_streamMgr(ChatController instance,
      ChannelManager m_streamMgr) {
    instance.m_streamMgr = m_streamMgr;
  }

  public static void injectM_chatResourcesUpdater(ChatController instance,
      ChannelResourcesUpdater m_chatResourcesUpdater) {
    instance.m_chatResourcesUpdater = m_chatResourcesUpdater;
  }

  public static void injectM_emojiListFactory(ChatController instance,
      EmojiListFactory m_emojiListFactory) {
    instance.m_emojiListFactory = m_emojiListFactory;
  }

  public static void injectM_messageFmtr(ChatController instance,
      MessageFormatter m_messageFmtr) {
    instance.m_messageFmtr = m_messageFmtr;
  }

  public static void injectM_notificationSource(ChatController instance,
      ChannelNotificationSource m_notificationSource) {
    instance.m_notificationSource = m_notificationSource;
  }

  public static void injectM_sessionCount(ChatController instance,
      StreamSessionCountSource m_sessionCount) {
    // This is the StreamSessionCountSource that ChatController.getCount and monitorChatElements
    // use.
    instance.m_sessionCount = m_sessionCount;
  }

  public static void injectM_softInputMgr(ChatController instance,
      SoftInputManager m_softInputMgr) {
    // This manager is handed on in init to UIChat, which subscribes to its soft-input events.
    instance.m_softInputMgr = m_softInputMgr;
  }

  public static void injectM_userMgr(ChatController instance, UserManager m_userMgr) {
    // Fills the user manager that init reads for the user store, the message store owner and the
    // muted-user list.
    instance.m_userMgr = m_userMgr;
  }
}
