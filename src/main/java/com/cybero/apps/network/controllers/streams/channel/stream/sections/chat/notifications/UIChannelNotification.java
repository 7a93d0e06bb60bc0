/*
 * Shows a dismissible banner for one channel notification at a time. setData decides whether the
 * banner is visible by asking shouldShow, which checks an in-memory map of dismissed notifications
 * keyed by channel. dismiss records the current notification in that map and hides the banner, and
 * tapping the body text opens the notification's link. init must run before setData, because
 * setData writes to m_uiBodyTxt and shouldShow reads m_viewed, and both are created there.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.notifications;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.chat.channel.notifications.ChannelNotification;
import com.jalsator.intents.URLIntentFactory;
import com.jalsator.utils.StringUtil;
import com.jalsator.widget.UIComponent;

import java.util.HashMap;

public class UIChannelNotification extends UIComponent {

    public UIChannelNotification(Context context){ super(context); }
    public UIChannelNotification(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public UIChannelNotification(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //////////////////
    // VARIABLES
    //

    protected ChannelNotification m_data;

    /**
     * Keyed by channel, so each channel keeps only its last dismissed notification, and a later
     * dismiss on the same channel replaces the earlier entry; the map lasts only as long as this
     * view.
     */
    protected HashMap<String, ChannelNotification> m_viewed;

    protected TextView m_uiBodyTxt;
    protected View m_uiCloseBtn;

    //////////////////
    // SETTERS/GETTERS
    //

    public UIChannelNotification setData(ChannelNotification data){

        m_data = data;

        // A null notification, or one that was already dismissed, hides the whole component rather
        // than showing an empty banner.
        if(m_data != null && shouldShow(m_data)){
            m_uiBodyTxt.setText(m_data.body);
            setVisibility(View.VISIBLE);
        } else
            setVisibility(View.GONE);

        return this;
    }

    //////////////////
    // METHODS
    //

    protected void dismiss(){
        // Add notification to viewed cache
        m_viewed.put(m_data.channel, m_data);

        setVisibility(View.GONE);
    }

    //////////////////
    // UICOMPONENT
    //

    @Override
    protected void init() {
        super.init();

        // Inflate layout
        setContentView(R.layout.chat_channel_notification);

        // Init variables
        m_viewed = new HashMap<>();

        // Init views
        m_uiBodyTxt = (TextView) findViewById(R.id.body_txt);
        m_uiBodyTxt.setOnClickListener(view -> onClicked());

        m_uiCloseBtn = findViewById(com.cybero.apps.network.R.id.close_btn);
        m_uiCloseBtn.setOnClickListener(view -> dismiss());

        // Hide by default
        setVisibility(View.GONE);
    }

    /**
     * A notification is shown if its channel was never dismissed, or if its key differs ignoring
     * case and its time is strictly later; e.g. after dismissing key "a" at T1, a new "A" at T2
     * stays hidden, "b" at T2 is shown, and "b" at an earlier T0 stays hidden.
     */
    protected boolean shouldShow(ChannelNotification notification){
        // Has this channel notification been viewed?
        return !m_viewed.containsKey(notification.channel) ||
                (!StringUtil.equalsIgnoreCase(m_viewed.get(notification.channel).key, notification.key) &&
                        notification.at.compareTo(m_viewed.get(notification.channel).at) > 0);
    }

    //////////////////
    // EVENTS
    //

    protected void onClicked(){
        // A missing or empty link makes a tap do nothing.
        if(m_data != null && !TextUtils.isEmpty(m_data.link))
            URLIntentFactory.createAndStart(getContext(), m_data.link);
    }
}
