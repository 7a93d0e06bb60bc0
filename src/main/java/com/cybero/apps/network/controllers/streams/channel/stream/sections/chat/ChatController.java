/*
 * Hosts a UIChat view and connects it to the injected chat services. init wires the view's
 * callbacks to login, send, mute, profile and report handling, and gives it the current user and
 * message store. setStream stores the stream, then monitorChatElements connects the notification
 * and session-count sources and loads chat resources, but only when the stream has a chat ID and
 * the component is shown and attached. onResume subscribes to notification, viewer-count and
 * new-message events and re-runs that check. onStop undoes this and releases the notification
 * tone.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;

import com.cybero.account.data.User;
import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.account.profile.UIProfileDialog;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.emojis.EmojiListFactory;
import com.cybero.apps.network.utils.FeedbackUtil;
import com.cybero.chat.channel.ChannelManager;
import com.cybero.chat.channel.config.ChannelResourcesUpdater;
import com.cybero.chat.channel.messages.MessageFormatter;
import com.cybero.chat.channel.notifications.ChannelNotificationSource;
import com.cybero.chat.config.data.ChatResources;
import com.cybero.chat.user.UserManager;
import com.cybero.chat.user.auth.AuthManager;
import com.cybero.chat.user.ban.Ban;
import com.cybero.streams.data.IStream;
import com.cybero.streams.session.StreamSessionCountSource;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.input.SoftInputManager;
import com.jalsator.ioc.Injection;
import com.jalsator.rx.NestedDisposable;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChatController extends UIComponent {
    @Inject protected AppData m_appData;
    @Inject protected AuthManager m_authMgr;
    @Inject protected ChannelManager m_streamMgr;
    @Inject protected ChannelResourcesUpdater m_chatResourcesUpdater;
    @Inject protected EmojiListFactory m_emojiListFactory;
    @Inject protected MessageFormatter m_messageFmtr;
    @Inject protected ChannelNotificationSource m_notificationSource;
    @Inject protected StreamSessionCountSource m_sessionCount;
    @Inject protected SoftInputManager m_softInputMgr;
    @Inject protected UserManager m_userMgr;

    /**
     * Read once in init from the system service and checked on every new message.
     */
    protected AccessibilityManager m_accessibilityManager;
    /**
     * Holds the chat-resource subscription set in updateEmojis; onStop disposes it.
     */
    protected NestedDisposable m_disposable = new NestedDisposable();
    /**
     * Created in init, released and nulled in onStop, and created again in onResume when null.
     */
    protected MediaPlayer m_chatNotificationTone;
    protected IStream m_stream;
    protected UIChat m_uiChat;
    /**
     * Starts false in init and changes only through setChatFocused.
     */
    protected boolean m_isChatSelected;

    public ChatController(final Context context) { super(context); }

    public ChatController(final Context context, final AttributeSet attrs) { super(context, attrs); }

    public ChatController(final Context context, final AttributeSet attrs, final int styleAttr) {
        super(context, attrs, styleAttr);
    }

    /**
     * Needs m_uiChat, so it may only be called after init; the title is set before the connection
     * check runs.
     */
    public void setStream(final IStream stream) {
        m_stream = stream;
        m_uiChat.setStream(stream);
        monitorChatElements();
    }

    /**
     * Returns 0 while the session-count store has no data, otherwise the stored Integer unboxed,
     * so a stored 42 gives 42.
     */
    protected int getCount() { return m_sessionCount.store().hasData() ? ((Integer) m_sessionCount.store().get()).intValue() : 0; }

    @Override protected void init() {
        super.init(); final Context context = getContext();
        // Must come before the block below, which reads the injected fields right away.
        Injection.inject(context, this);

        { m_uiChat = new UIChat(context);
            m_uiChat.setSoftInputManager(m_softInputMgr);
            m_uiChat.setLoginAction(this::login);
            m_uiChat.setMessageFormatter(m_messageFmtr);
            m_uiChat.setMessageStringConsumer(this::onMessageCreated);
            m_uiChat.setMuteUserConsumer(user -> m_userMgr.getMutedUsers().add(user));
            m_uiChat.setProfileUserConsumer(user -> new UIProfileDialog(context).load(user.username).show());
            m_uiChat.setReportUserConsumer(this::onReportUser);
            // The rate limit is applied only when AppData has a chat config; without one the chat
            // is also marked unavailable below.
            if (m_appData.getChat() != null) { m_uiChat.setRateLimit(m_appData.getChat().getRateLimit()); }
            m_uiChat.setUser(m_userMgr.getData());
            m_uiChat.setData(m_streamMgr.getMessages());
            m_uiChat.setAvailable(m_appData.getChat() != null);
        }

        // Needs a Context, so it is created here rather than in a field initializer.
        m_chatNotificationTone = MediaPlayer.create(getContext(), R.raw.pipes);
        m_accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        m_isChatSelected = false;
        addView(m_uiChat);
    }

    protected void login() {
        // Success and error are both ignored; the view's logged-in state follows only the user
        // store that UIChat watches.
        m_authMgr.authenticate(getContext()).subscribe(user -> {}, error -> {});
    }

    protected void monitorChatElements() {
        // valid needs a stream whose chat ID is neither null nor empty.
        final boolean valid = m_stream != null && !TextUtils.isEmpty(m_stream.getChatID());
        // Runs before the guard, so the viewer count is hidden even when the component is not
        // showing.
        m_uiChat.setViewerVisible(valid);
        if(m_stream == null || !isShownAndAttached() || !valid) { return; }
        // The notification source is keyed by the stream slug, the session count by the video ID.
        m_notificationSource.connect(m_stream.getSlug());
        m_sessionCount.connect(m_stream.getVideo().getId());
        updateEmojis();
    }

    /**
     * Applies one resources object to both the message formatter and the emoji list; the emoji
     * map's values are copied into a new list.
     */
    protected void setup(final ChatResources config) {
        m_messageFmtr.setConfig(config);
        m_emojiListFactory.setData(new ArrayList<>(config.getEmojis().values()));
    }

    protected void updateEmojis() {
        // On error it falls back to the app-wide chat resources from AppData, so formatter and
        // emojis still receive a config.
        m_disposable.setDisposable(m_chatResourcesUpdater.execute(m_stream.getChatID()).subscribe(
            this::setup,
            error -> setup(m_appData.getChat())
        ));
    }

    protected void onMessageCreated(final String message) {
        // A banned user is shown the ban instead of sending; the Ban is cast from the user
        // manager's ban store.
        if (m_userMgr.hasBan()) { m_uiChat.showBan((Ban) m_userMgr.getBan().get()); }
        else { m_streamMgr.send(message); }
    }

    protected void onReportUser(final User user) {
        // Passes the feedback settings, the current stream, the reported user and the signed-in
        // user.
        FeedbackUtil.reportUser(getContext(), m_appData.getFeedback().user, m_stream, user, m_authMgr.getUser());
    }

    @Override protected void onResume() {
        super.onResume();
        // Recreates the tone that onStop released.
        if (m_chatNotificationTone == null) { m_chatNotificationTone = MediaPlayer.create(getContext(), R.raw.pipes); }
        // Each subscription is keyed by this, so onStop can remove it with off(this).
        m_notificationSource.store().on(DataChangedEvent.class, this).subscribe(
            event -> m_uiChat.setNotification(event.getCurrent())
        );
        m_sessionCount.store().on(DataChangedEvent.class, this).subscribe(
            event -> m_uiChat.setViewerCount(getCount())
        );
        // m_data is the message store set in init, so every added message runs the tone check.
        m_uiChat.m_data.on(ItemAddedEvent.class, this).subscribe(
            event -> this.playChatNotification()
        );
        // Re-checks because setStream may have run while the component was not shown.
        monitorChatElements();
    }

    @Override protected void onStop() {
        // Disposes the resource subscription before disconnecting the sources.
        super.onStop(); m_disposable.dispose();
        m_notificationSource.disconnect();
        m_notificationSource.store().off(this);
        m_sessionCount.disconnect();
        m_sessionCount.store().off(this);
        // Removes only the ItemAddedEvent listener, the one subscription onResume added to this
        // store.
        m_uiChat.m_data.off(ItemAddedEvent.class, this);
        // Nulled after release so that onResume knows to create a new player.
        if (m_chatNotificationTone != null) { m_chatNotificationTone.release(); m_chatNotificationTone = null; }
    }

    // The tone only plays while accessibility is on and the chat is selected.
    protected void playChatNotification() {
        if (this.m_accessibilityManager.isEnabled() && this.m_isChatSelected) {
            this.m_chatNotificationTone.start();
        }
    }

    /**
     * The Boolean is unboxed into the primitive flag read by playChatNotification.
     */
    public void setChatFocused(final Boolean chatFocused) {
        this.m_isChatSelected = chatFocused;
    }
}
