/*
 * Stores two video settings, a maximum bitrate and a closed-caption toggle, in a private
 * SharedPreferences file named by k_PREFS_KEY, reading each with a default and writing each
 * synchronously.
 */
package com.jalsator.media.players.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class VideoPreferences {

    /* Constants: Protected */

    protected static final String k_PREFS_KEY = "com.jalsator.media.players.preferences.VideoPreferences";

    /* Object */

    protected SharedPreferences m_prefs;

    public VideoPreferences(Context context) {
        m_prefs = context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
    }

    /* Accessors */

    public int getBitrateMax() {
        // With nothing stored yet this returns Integer.MAX_VALUE, the largest int.
        return m_prefs.getInt("bitrateMax", Integer.MAX_VALUE);
    }

    public void setBitrateMax(int bitrateMax) {
        SharedPreferences.Editor editor = m_prefs.edit();
        editor.putInt("bitrateMax", bitrateMax);
        // commit writes on the calling thread and returns whether it succeeded; that result is
        // ignored here.
        editor.commit();
    }

    public boolean isClosedCaptionsEnabled() {
        // Returns false until a value has been stored.
        return m_prefs.getBoolean("closedCaptionsEnabled", false);
    }

    public void setClosedCaptionsEnabled(boolean isClosedCaptionsEnabled) {
        SharedPreferences.Editor editor = m_prefs.edit();
        editor.putBoolean("closedCaptionsEnabled", isClosedCaptionsEnabled);
        editor.commit();
    }

}
