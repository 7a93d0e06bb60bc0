/*
 * Wraps one private SharedPreferences file, opened once in the constructor, and exposes typed
 * getters and setters for whether the terms were accepted and when the app was last used. Each
 * setter writes through its own editor and commits synchronously.
 */
package com.cybero.apps.network.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    
    /***********************
     * [SECTION] Fields ****
     ***********************/
    protected static final String    k_PREFS_KEY = "app_prefs";

    protected SharedPreferences              m_prefs;
    
    
    
    /**************************
     * [SECTION] Constructors *
     **************************/
    public AppPreferences(Context p_context) {
        m_prefs = p_context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
    }
    
    
    
    
    /**************************
     * [SECTION] Properties ***
     **************************/
    public boolean getAcceptedTerms() {
        return m_prefs.getBoolean("acceptedTerms", false);
    }
    
    public void setAcceptedTerms(boolean p_value) {
        SharedPreferences.Editor prefs = m_prefs.edit();
        prefs.putBoolean("acceptedTerms", p_value);
        prefs.commit();
    }
    
    public long getLastTimeUsed() {
        // With no stored value this returns the current time, so a caller computing the time since
        // last use gets about zero on first launch.
        return m_prefs.getLong("lastTimeUsed", System.currentTimeMillis());
    }
    
    public void setLastTimeUsed() {
        SharedPreferences.Editor prefs = m_prefs.edit();
        prefs.putLong("lastTimeUsed", System.currentTimeMillis());
        prefs.commit();        
    }
}
