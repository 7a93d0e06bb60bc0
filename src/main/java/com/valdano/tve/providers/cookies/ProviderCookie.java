package com.valdano.tve.providers.cookies;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Remembers the id (mvpd) of the last provider signed in with, so the next provider list can offer
 * it again.
 */
public class ProviderCookie
{
    /**
     * The class name is the preference key, as for AuthNStateCookie.
     */
    protected static final String k_PREFS_KEY = ProviderCookie.class.getName();
    protected SharedPreferences m_prefs;

    public ProviderCookie(Context context)
    {
        m_prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Null when no provider is remembered.
     */
    public String getId()
    {
        return m_prefs.getString(k_PREFS_KEY, null);
    }

    /**
     * A null id forgets the provider.
     */
    public void setId(String value)
    {
        SharedPreferences.Editor editor = m_prefs.edit();
        if (value == null) {
            editor.remove(k_PREFS_KEY);
        }
        else {
            editor.putString(k_PREFS_KEY, value);
        }
        editor.commit();
    }
}
