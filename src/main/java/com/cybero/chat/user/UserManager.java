/*
 * Ties the chat user, ban and mute list sources to authentication changes from AuthManager. An
 * authenticated event connects the three sources in sequence and, once all succeed, posts a new
 * authenticated event carrying the stored user; an unauthenticated event, or any connection
 * failure, disconnects all three and posts an unauthenticated event. The constructor subscribes
 * first and then connects at once if AuthManager already reports a signed-in user.
 */
package com.cybero.chat.user;

import com.cybero.account.data.User;
import com.cybero.chat.user.auth.AuthManager;
import com.cybero.chat.user.auth.AuthState;
import com.cybero.chat.user.auth.AuthStateChangedEvent;
import com.cybero.chat.user.ban.Ban;
import com.cybero.chat.user.ban.BanSource;
import com.cybero.chat.user.info.UserParams;
import com.cybero.chat.user.info.UserSource;
import com.cybero.chat.user.mutelist.MuteListSource;
import com.jalsator.data.DataStore;
import com.jalsator.data.UIDListStore;
import com.jalsator.events.RxBus;

/**
 * Maintains user data from firebase and provides access to it through
 * data stores.
 *
 */
public class UserManager extends RxBus
{
    protected AuthManager m_authMgr;

    protected UserSource m_userSource;
    protected MuteListSource m_muteListSource;
    protected BanSource m_banSource;

    public UserManager(AuthManager authMgr, UserSource userSource, MuteListSource muteListSource, BanSource banSource)
    {
        m_authMgr = authMgr;
        m_authMgr.on(AuthStateChangedEvent.class, this).subscribe(this::onAuthStateChanged);

        m_userSource = userSource;
        m_muteListSource = muteListSource;
        m_banSource = banSource;

        if(m_authMgr.isAuthenticated())
        {
            connect(m_authMgr.getUser());
        }
    }

    /**
     * Depends on the user store holding data, not on AuthManager's own state.
     */
    public boolean isAuthenticated()
    {
        return m_userSource.store().hasData();
    }

    public DataStore<Ban> getBan()
    {
        return m_banSource.store();
    }

    public boolean hasBan()
    {
        // hasData is checked first so get is not called on an empty ban store.
        return m_banSource.store().hasData() && m_banSource.store().get().isActive();
    }

    public DataStore<User> getData()
    {
        return m_userSource.store();
    }

    public UIDListStore<User> getMutedUsers()
    {
        return m_muteListSource.store();
    }

    protected void connect(User user)
    {
        // UserParams takes only the uid and username from the signed-in User.
        UserParams userParams = new UserParams(user.uid, user.username);

        // Sources connect in order: user, then ban, then mute list. Any failure ends the chain,
        // disconnects the sources and posts an unauthenticated event instead.
        m_userSource.connect(userParams)
                .flatMap((store) -> m_banSource.connect(user.uid))
                .flatMap((store) -> m_muteListSource.connect(user.uid))
                .subscribe((store) ->
                {
                    // The event carries the user as loaded into the store, not the User passed in.
                    post(new AuthStateChangedEvent(new AuthState(getData().get(), true)));
                }, (error) ->
                {
                    m_userSource.disconnect();
                    m_banSource.disconnect();
                    m_muteListSource.disconnect();

                    post(new AuthStateChangedEvent(new AuthState(null, false)));
                });
    }

    protected void onAuthStateChanged(AuthStateChangedEvent event)
    {
        // Authenticated events are not reposted here; connect() posts its own event once loading
        // ends.
        if(event.state.authenticated)
        {
            connect(event.state.user);
        }
        else
        {
            m_userSource.disconnect();
            m_banSource.disconnect();
            m_muteListSource.disconnect();

            post(event);
        }
    }
}
