/*
 * Holds the colors, context, muted-user list and user store that ChatPreferencesAdapter copies out
 * in setPreferences, and each setter returns this same instance so the calls can be chained.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences;

import android.content.Context;

import com.cybero.account.data.User;
import com.cybero.chat.config.data.Color;
import com.jalsator.data.DataStore;
import com.jalsator.data.UIDListStore;

import java.util.ArrayList;

public class ChatPreferences
{
    protected ArrayList<Color> m_colors;

    protected Context m_context;

    protected UIDListStore<User> m_mutedUsers;

    protected DataStore<User> m_userStore;

    /**
     * Each setter only stores the reference. The adapter reads these fields only when
     * setPreferences receives a different instance, so a setter called later on the same instance
     * is not picked up.
     */
    public ChatPreferences setColors(ArrayList<Color> colors)
    {
        m_colors = colors;

        return this;
    }

    public ChatPreferences setContext(Context context)
    {
        m_context = context;

        return this;
    }

    public ChatPreferences setMutedStore(UIDListStore<User> mutedUsers)
    {
        m_mutedUsers = mutedUsers;

        return this;
    }

    public ChatPreferences setUserStore(DataStore<User> userStore)
    {
        m_userStore = userStore;

        return this;
    }
}
