/*
 * Hosts a UIUsers panel and connects it to injected services. During init it injects its
 * dependencies, then gives the panel the channel user store, the mute list, the signed-in user
 * store and the callbacks. Those callbacks send an analytics event on mute, open the chat settings
 * section, show a profile and file a report. setStream supplies the stream used in the tracking
 * label and in reports; the callbacks read m_stream only when they run, so it must be set before a
 * user is muted or reported.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.account.data.User;
import com.cybero.apps.network.AppData;
import com.cybero.apps.network.analytics.tracks.ItemClickedTrack;
import com.cybero.apps.network.constants.SettingsSection;
import com.cybero.apps.network.controllers.account.profile.UIProfileDialog;
import com.cybero.apps.network.controllers.settings.UISettingsDialog;
import com.cybero.apps.network.utils.FeedbackUtil;
import com.cybero.chat.channel.users.ManagedUsersStore;
import com.cybero.chat.user.auth.AuthManager;
import com.cybero.chat.user.info.UserSource;
import com.cybero.chat.user.mutelist.MuteListSource;
import com.cybero.streams.data.IStream;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class UsersController extends UIComponent {

    //////////////////
    // CONSTRUCTORS
    //

    public UsersController(Context context){ super(context); }
    public UsersController(Context context, AttributeSet attrs){ super(context, attrs); }
    public UsersController(Context context, AttributeSet attrs, int defStyle){ super(context, attrs, defStyle); }

    //////////////////
    // VARIABLES
    //

    @Inject
    protected AppData m_appData;
    @Inject
    protected AuthManager m_authMgr;
    @Inject
    protected MuteListSource m_mutedUsers;
    @Inject
    protected TrackingManager m_trackingMgr;
    @Inject
    protected UserSource m_user;
    @Inject
    protected ManagedUsersStore m_users;

    protected IStream m_stream;

    protected UIUsers m_uiUsers;

    //////////////////
    // SETTERS
    //

    public void setStream(IStream stream){
        m_stream = stream;
    }

    //////////////////
    // UICOMPONENT
    //

    @Override
    protected void init() {
        super.init();

        // Load context
        Context context = getContext();
        // Every @Inject field below stays null until this call, so it must come before any of them
        // is used.
        Injection.inject(context, this);

        // Init members
        m_uiUsers = new UIUsers(context);
        m_uiUsers.setData(m_users);
        // The label is built from the stream title at the moment of muting; e.g. title "Main"
        // gives "Main/user list".
        m_uiUsers.setMutedUserConsumer(user -> m_trackingMgr.track(new ItemClickedTrack("add to shit list", m_stream.getTitle() + "/user list", "streams", "chat")));
        // Set before setUser, because drawing the user state reads the mute list.
        m_uiUsers.setMuteList(m_mutedUsers);
        m_uiUsers.setMuteListAction(() -> {
            new UISettingsDialog(context)
                    .setSingleSection(true)
                    .setSection(SettingsSection.CHAT_PREFERENCES)
                    .open();
        });
        m_uiUsers.setReportUserConsumer(this::onReportUser);
        m_uiUsers.setProfileUserConsumer(user -> {
            new UIProfileDialog(context)
                    .load(user.username)
                    .show();
        });
        // UIUsers redraws the mute-list button at once for this store and keeps watching it for
        // changes.
        m_uiUsers.setUser(m_user.store());
        addView(m_uiUsers);
    }

    protected void onReportUser(User user){
        // The report combines the feedback recipient from app data, the current stream, the
        // reported user and the signed-in user.
        FeedbackUtil.reportUser(
                getContext(),
                m_appData.getFeedback().user,
                m_stream,
                user,
                m_authMgr.getUser());
    }
}
