/*
 * Compares the installed app version code with a VersionConfig and remembers one skipped build in
 * private SharedPreferences. check reports whether an update is required, available, skipped or
 * not needed. skip stores the current build, so later checks return UPDATE_SKIPPED until the
 * config names a different build.
 */
package com.jalsator.manifest.version;

import android.content.Context;
import android.content.SharedPreferences;

public class VersionManager 
{
    protected static final String k_VERSION_PREFS_KEY = "version";
    protected static final String k_UPDATE_SKIPPED_KEY = "skipped";
    
    protected int m_appVersion;
    protected SharedPreferences m_settings;
    
    public VersionState check(VersionConfig p_config)
    {
        // 0 means no build has been skipped yet.
        int skippedVersion = m_settings.getInt(k_UPDATE_SKIPPED_KEY, 0);
        
        // Required wins over available. For example, installed 5 with minimum 6 and current 8
        // gives UPDATE_REQUIRED even if 8 was skipped; installed 7 with 8 skipped gives
        // UPDATE_SKIPPED.
        return (p_config.isUpdateRequired(m_appVersion)) ? VersionState.UPDATE_REQUIRED : 
               (p_config.isUpdateAvailable(m_appVersion)) ? 
               
               (p_config.current != null && skippedVersion != p_config.current.build) ? VersionState.UPDATE_AVAILABLE : VersionState.UPDATE_SKIPPED : 
                   
           VersionState.CURRENT;
    }

    public void skip(VersionConfig p_config)
    {
        // A required update can't be skipped, so nothing is stored in that case.
        if(p_config.current != null && !p_config.isUpdateRequired(m_appVersion))
        {
            SharedPreferences.Editor editor = m_settings.edit();
            
            editor.putInt(k_UPDATE_SKIPPED_KEY, p_config.current.build);
            editor.commit();
        }
    }
    
    public VersionManager(Context p_context)
    {
        try
        {
            m_appVersion = p_context.getPackageManager().getPackageInfo(p_context.getPackageName(), 0).versionCode;
        }
        catch(Exception exception)
        {
            // If the package info lookup fails, MAX_VALUE makes every build comparison false, so
            // check returns CURRENT.
            m_appVersion = Integer.MAX_VALUE;
        }
        
        m_settings = p_context.getSharedPreferences(k_VERSION_PREFS_KEY, Context.MODE_PRIVATE);
    }
}
