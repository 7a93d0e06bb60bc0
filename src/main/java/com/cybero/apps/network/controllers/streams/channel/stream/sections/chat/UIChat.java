/*
 * Builds the chat screen from the chat layout and routes events between its child views and the
 * callbacks its owner supplies. Most setters hand data or consumers straight to the message list,
 * input box, title bar or notification view. Mute, profile and report consumers are kept in
 * NestedConsumer holders created in init; their setters change only the holder's inner consumer,
 * so the holder objects stay the same. Subscriptions to soft-input changes and to the user store
 * are turned on in onResume and off in onStop, with flags that stop a double subscribe or
 * unsubscribe. Message actions are ignored while the user store has no data.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.streams.channel.common.UIVideoTitlebar;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.input.UIMessageCreator;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.messages.UIMessageList;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.notifications.UIChannelNotification;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.users.action.UIUserActionDialog;
import com.cybero.chat.channel.messages.ManagedMessageStore;
import com.cybero.chat.channel.messages.MessageFormatter;
import com.cybero.chat.channel.messages.actions.MessageAction;
import com.cybero.chat.channel.notifications.ChannelNotification;
import com.cybero.chat.config.data.RateLimit;
import com.cybero.chat.user.ban.Ban;
import com.cybero.streams.data.IStream;
import com.jalsator.data.DataStore;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.input.SoftInputManager;
import com.jalsator.input.SoftInputState;
import com.jalsator.input.SoftInputStateChangedEvent;
import com.jalsator.utils.InflateUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;

public class UIChat extends UIComponent {
    /**
     * The message store, also read directly by ChatController, which listens on it for added
     * items.
     */
    protected ManagedMessageStore m_data;
    /**
     * True while subscribed to m_softInputMgr; it makes repeated enable or disable calls do
     * nothing.
     */
    protected boolean m_softInputMgrEnabled;
    protected SoftInputManager m_softInputMgr;
    protected DataStore<User> m_user;
    /**
     * True while subscribed to m_user, and used the same way as the soft-input flag.
     */
    protected boolean m_userWatchEnabled;
    protected UIBan m_uiBan;
    protected UIMessageCreator m_uiInput;
    protected UIMessageList m_uiMessageList;
    protected ViewGroup m_uiMessages;
    protected UIChannelNotification m_uiNotification;
    protected UIVideoTitlebar m_uiTitlebar;

    protected NestedConsumer<User> m_muteUserConsumer;
    protected NestedConsumer<User> m_profileConsumer;
    protected NestedConsumer<User> m_reportConsumer;

    public UIChat(final Context context) { super(context); }

    public UIChat(final Context context, final AttributeSet attrs) { super(context, attrs); }

    public UIChat(final Context context, final AttributeSet attrs, final int styleAttr) {
        super(context, attrs, styleAttr);
    }

    public void setAvailable(final boolean available) {
        // Only adds the unavailable layout; passing true changes nothing.
        if (!available) { m_uiMessages.addView(InflateUtil.inflate(getContext(), R.layout.chat_unavailable)); }
    }

    public void setStream(final IStream stream) { m_uiTitlebar.setTitle(stream.getTitle()); }

    public void setData(final ManagedMessageStore store) {
        m_data = store;
        m_uiMessageList.setData(store);
    }

    public void setLoginAction(final Action consumer) { m_uiInput.setLoginAction(consumer); }

    public void setMessageFormatter(final MessageFormatter messageFmtr) { m_uiMessageList.setMessageFormatter(messageFmtr); }

    public void setMessageStringConsumer(final Consumer<String> consumer) { m_uiInput.setConsumer(consumer); }

    /**
     * Writes into the holder created in init, so it must be called after init.
     */
    public void setMuteUserConsumer(final Consumer<User> consumer) { m_muteUserConsumer.consumer = consumer; }

    public void setNotification(final ChannelNotification notification) { m_uiNotification.setData(notification); }

    public void setProfileUserConsumer(final Consumer<User> consumer) { this.m_profileConsumer.consumer = consumer; }

    public void setRateLimit(final RateLimit limit) { m_uiInput.setRateLimit(limit); }

    public void setReportUserConsumer(final Consumer<User> consumer) { m_reportConsumer.consumer = consumer; }

    public boolean isScrolledToBottom() {
        return m_uiMessageList.isScrolledToBottom();
    }

    /**
     * Unsubscribes from the current manager before the swap, then subscribes to the new one only
     * if the view is showing.
     */
    public void setSoftInputManager(final SoftInputManager smgr) {
        setSoftInputManagerEnabled(false);
        m_softInputMgr = smgr;
        m_uiInput.setSoftInputManager(smgr);
        setSoftInputManagerEnabled(isShownAndAttached());
    }

    /**
     * Uses the same unsubscribe, swap, resubscribe order as setSoftInputManager, applied to the
     * user store.
     */
    public void setUser(final DataStore<User> store) {
        setUserWatchEnabled(false);
        m_user = store;
        setUserWatchEnabled(isShownAndAttached());
    }

    public void setViewerCount(final int count) { m_uiTitlebar.setViewerCount(count); }

    public void setViewerVisible(final boolean visible) { m_uiTitlebar.setViewerVisible(visible); }

    protected void setSoftInputManagerEnabled(final boolean enable) {
        // Does nothing when there is no manager or the state already matches, so calling with true
        // twice subscribes only once.
        if (m_softInputMgr != null && enable != m_softInputMgrEnabled) {
            m_softInputMgrEnabled = enable;
            if (enable) {
                m_softInputMgr.on(SoftInputStateChangedEvent.class, this).subscribe(
                        this::onSoftInputStateChanged
                );
            } else { m_softInputMgr.off(this); }
        }
    }

    protected void setUserWatchEnabled(final boolean enable) {
        if (m_user != null && enable != m_userWatchEnabled) {
            m_userWatchEnabled = enable;
            // Refreshes the logged-in state on both enable and disable, from whether the store
            // holds a user.
            m_uiInput.setLoggedIn(m_user.hasData());
            if (enable) {
                m_user.on(DataChangedEvent.class, this).subscribe(
                        this::onUserDataChanged
                );
            } else { m_user.off(this); }
        }
    }

    public void scrollToBottom() { m_uiMessageList.scrollToBottom(); }

    public void showBan(final Ban ban) { m_uiBan.show(ban); }

    @Override protected void init() {
        super.init();

        m_muteUserConsumer = new NestedConsumer<>();
        m_profileConsumer = new NestedConsumer<>();
        m_reportConsumer = new NestedConsumer<>();

        setContentView(R.layout.chat);
        m_uiBan = findViewById(R.id.ban);
        m_uiInput = findViewById(R.id.input);
        m_uiMessageList = findViewById(R.id.message_list);
        m_uiMessageList.setMessageActionConsumer(this::onMessageActionReceived);

        m_uiMessages = findViewById(R.id.messages);
        m_uiNotification = findViewById(R.id.notification);
        m_uiTitlebar = findViewById(com.cybero.apps.network.R.id.titlebar);
    }

    protected void onMessageActionReceived(final MessageAction action) {
        // Only EMOJI and USER actions are handled; any other type falls to the empty default.
        if (!m_user.hasData()) { return; } switch (action.type) {
            case EMOJI:
                m_uiInput.insert(action.value.toString());
                break;
            case USER:
                final User user = (User) action.value;
                // Tapping your own name, matched by uid ignoring case, goes straight to the
                // profile consumer and skips the action dialog.
                if (user.uid.equalsIgnoreCase(m_user.get().uid)) {
                    this.m_profileConsumer.accept(user);
                } else {
                    // Mention and mute in the dialog go through this view's handlers. Profile and
                    // report get the holders themselves, so later setter calls still reach the
                    // dialog.
                    new UIUserActionDialog(
                        getContext()).setData((User) action.value)
                            .setMentionConsumer(this::onMentionUserClicked)
                            .setMuteConsumer(this::onMuteUserClicked)
                            .setProfileConsumer(this.m_profileConsumer)
                            .setReportConsumer(this.m_reportConsumer)
                            .open();
                }
                break;
            default:
                break;
        }
    }

    protected void onMentionUserClicked(final User user) { m_uiInput.insert("@" + user.username + " "); }

    protected void onMuteUserClicked(final User user) { m_muteUserConsumer.accept(user); }

    @Override protected void onResume() {
        super.onResume();
        // Applies the current keyboard state once before subscribing, so the title bar and scroll
        // position match a state that was already in place.
        onSoftInputStateChanged(new SoftInputStateChangedEvent(m_softInputMgr.getState(), null));
        setSoftInputManagerEnabled(true);
        setUserWatchEnabled(true);
    }

    protected void onSoftInputStateChanged(final SoftInputStateChangedEvent event) {
        // Any state other than HIDDEN hides the title bar; HIDDEN shows it again.
        if (event.newState != SoftInputState.HIDDEN) { m_uiTitlebar.setVisibility(View.GONE); }
        else { m_uiTitlebar.setVisibility(View.VISIBLE); }
        // The scroll to the newest message is posted to run 250 ms later instead of at once.
        postDelayed(() ->
                m_uiMessageList.scrollToBottom()
        , 250);
    }

    @Override protected void onStop() {
        super.onStop();
        // Pairs with onResume; the flags make a repeat call do nothing.
        setSoftInputManagerEnabled(false);
        setUserWatchEnabled(false);
    }

    /**
     * Ignores the event's payload and re-reads the store to decide whether a user is signed in.
     */
    protected void onUserDataChanged(final DataChangedEvent<User> event) { m_uiInput.setLoggedIn(m_user.hasData()); }
}
