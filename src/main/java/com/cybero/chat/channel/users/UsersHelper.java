/*
 * Answers per-user questions for the chat from shared stores: whether a uid is the current user,
 * is muted or is in the m_wstUserIDs set, whether a session is still live, and whether a message
 * mentions someone. The Builder only copies the collaborators in, and nothing is read until a
 * method is called. The stores may still be empty at that point, which the hasData checks cover.
 */
package com.cybero.chat.channel.users;

import com.cybero.account.data.User;
import com.cybero.chat.channel.session.SessionHelper;
import com.jalsator.data.DataStore;
import com.jalsator.data.UIDListStore;

import java.util.HashSet;
import java.util.regex.Pattern;

public class UsersHelper
{

    //////////////////////////////////////////////////////////////////
    // VARIABLES
    //////////////////////////////////////////////////////////////////

    protected SessionHelper m_sessionHelper;
    protected UIDListStore<User> m_mutedUsers;
    protected DataStore<User> m_user;
    protected DataStore<HashSet<String>> m_wstUserIDs;


    //////////////////////////////////////////////////////////////////
    // LIFECYCLE
    //////////////////////////////////////////////////////////////////

    protected UsersHelper() {}


    //////////////////////////////////////////////////////////////////
    // METHODS
    //////////////////////////////////////////////////////////////////

    public boolean isFromWilliamStreet(String uid)
    {
        // False until the ID set has been loaded.
        return (m_wstUserIDs.hasData())
                && (m_wstUserIDs.get().contains(uid));
    }

    public boolean isMentioned(String message, String username)
    {
        //TODO support for looking for @username_
        Pattern pattern = Pattern.compile("@" + Pattern.quote(username) + "\\b");
        return pattern.matcher(message).find();
    }

    public boolean isMuted(String uid)
    {
        // Looks the uid up in the shared muted-users list store.
        return m_mutedUsers.has(uid);
    }

    public boolean isOnline(long session)
    {
        //expired sessions imply offline
        return !m_sessionHelper.hasExpired(session);
    }

    public boolean isSelf(String uid)
    {
        // Case-insensitive match on the loaded user's ID; false when no user is loaded.
        return (m_user.hasData())
                && (m_user.get().getID().equalsIgnoreCase(uid));
    }

    public boolean isSelfMentioned(String message)
    {
        // The mention test uses the current username, so it is false when no user is loaded.
        return (m_user.hasData())
                && (isMentioned(message, m_user.get().username));
    }


    //////////////////////////////////////////////////////////////////
    // NESTED CLASSES
    //////////////////////////////////////////////////////////////////

    public static class Builder
    {
        protected UIDListStore<User> m_mutedUsers;
        protected SessionHelper m_sessionHelper;
        protected DataStore<User> m_user;
        protected DataStore<HashSet<String>> m_wstUserIDs;

        public Builder setMutedUsers(UIDListStore<User> mutedUsers)
        {
            m_mutedUsers = mutedUsers;
            return this;
        }

        public Builder setSessionHelper(SessionHelper sessionHelper)
        {
            m_sessionHelper = sessionHelper;
            return this;
        }

        public Builder setUser(DataStore<User> user)
        {
            m_user = user;
            return this;
        }

        public Builder setWilliamStreetUserIDs(DataStore<HashSet<String>> wstUserIDs)
        {
            m_wstUserIDs = wstUserIDs;
            return this;
        }

        public UsersHelper build()
        {
            UsersHelper instance = new UsersHelper();
            instance.m_sessionHelper = m_sessionHelper;
            instance.m_mutedUsers = m_mutedUsers;
            instance.m_user = m_user;
            instance.m_wstUserIDs = m_wstUserIDs;
            return instance;
        }

    }

}
