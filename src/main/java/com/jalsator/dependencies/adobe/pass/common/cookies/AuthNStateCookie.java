/*
 * Persists a single boolean flag in the app's default shared preferences, stored under this
 * class's fully qualified name, so the value outlives the object that wrote it.
 */
package com.jalsator.dependencies.adobe.pass.common.cookies;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AuthNStateCookie {
    protected static final String k_PREFS_KEY = AuthNStateCookie.class.getName();
    protected SharedPreferences m_prefs;

    public AuthNStateCookie(Context context) {
        m_prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean get() {
        // Returns false until set has stored a value.
        return m_prefs.getBoolean(k_PREFS_KEY, false);
    }

    public void set(boolean value) {
        // commit writes synchronously; any exception while editing or saving is swallowed, so the
        // caller is never told when the write fails.
        try {
            SharedPreferences.Editor editor = m_prefs.edit();
            editor.putBoolean(k_PREFS_KEY, value);
            editor.commit();
        } catch (Throwable err) {
        }
    }

}
