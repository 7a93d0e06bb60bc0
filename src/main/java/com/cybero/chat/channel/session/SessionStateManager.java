/*
 * Tracks presence sessions in two indexes kept in step: every session by key, and each user's
 * sessions by key. put accepts only unexpired sessions. purge drops expired ones and reports the
 * users left with no session. getLatest picks each user's session with the greatest timestamp.
 */
package com.cybero.chat.channel.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class SessionStateManager {

    protected HashMap<String, SessionState> m_sessions;
    protected HashMap<String, HashMap<String, SessionState>> m_sessionByUser;
    protected SessionHelper m_sessionHelper;

    public SessionStateManager(SessionHelper helper) {

        m_sessions = new HashMap<>();
        m_sessionByUser = new HashMap<>();
        m_sessionHelper = helper;
    }

    public void clear() {

        m_sessions.clear();
        m_sessionByUser.clear();
    }

    public ArrayList<SessionState> getLatest() {

        ArrayList<SessionState> sessions = new ArrayList<>();

        for(String userID : m_sessionByUser.keySet()) {

            // Every user in the index has at least one session, because remove deletes users whose
            // map empties, so no null is added here.
            sessions.add(getLatestForUser(userID));
        }

        return sessions;
    }

    public SessionState getLatestForUser(String userID) {

        HashMap<String, SessionState> sessions = m_sessionByUser.get(userID);
        SessionState current = null;

        if(sessions != null) {

            for(SessionState state : sessions.values()) {

                // The strict comparison keeps the first one seen among equal timestamps, and that
                // order comes from the HashMap.
                if(current == null || current.at < state.at) {

                    current = state;
                }
            }
        }

        return current;
    }

    public boolean hasForUser(String userID) {

        return m_sessionByUser.containsKey(userID);
    }

    public HashSet<String> purge() {

        // Iterates over a copy because sessions are removed from m_sessions inside the loop.
        HashSet<SessionState> sessions = new HashSet<>(m_sessions.values());
        HashSet<String> userIDs = new HashSet<>();

        for(SessionState session : sessions) {

            if(m_sessionHelper.hasExpired(session.at)) {

                m_sessions.remove(session.key);

                // remove reports true when this was the user's last session, so the result lists
                // users who went fully offline.
                if(remove(session)) {

                    userIDs.add(session.uid);
                }
            }
        }

        return userIDs;
    }

    public boolean put(SessionState session) {

        // Expired sessions are refused; an existing key is overwritten in both maps.
        if(!m_sessionHelper.hasExpired(session.at)) {

            m_sessions.put(session.key, session);
            getUserSessions(session.uid).put(session.key, session);

            return true;
        }

        return false;
    }

    public boolean remove(SessionState session) {

        // Starts true, so a user with no tracked sessions reports true.
        boolean success = true;

        if(hasForUser(session.uid)) {

            HashMap<String, SessionState> sessions = m_sessionByUser.get(session.uid);

            m_sessions.remove(session.key);
            success = sessions.remove(session.key) != null;

            // True only when the key was found and the user has none left; e.g. removing one of
            // two sessions returns false.
            if(success && sessions.size() == 0) {

                m_sessionByUser.remove(session.uid);

                success = true;
            } else {

                success = false;
            }
        }

        return success;
    }

    /**
     * Creates the user's map on first use, so put never gets null.
     */
    protected HashMap<String, SessionState> getUserSessions(String userID) {

        if(!m_sessionByUser.containsKey(userID)) {

            m_sessionByUser.put(userID, new HashMap<>());
        }

        return m_sessionByUser.get(userID);
    }
}
