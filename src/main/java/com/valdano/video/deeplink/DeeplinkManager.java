/*
 * Captures a deeplink from an incoming Android intent and discards it if the app stays paused too
 * long. parse checks the URI's scheme, host and section, and on success stores a Deeplink that
 * getData then returns. Activity and fragment lifecycle events both go through setState, which
 * records when the app paused and, on resume, drops the stored link through reset once the pause
 * lasted the expiration duration or longer. A resume with no recorded pause keeps the link.
 */
package com.valdano.video.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.app.FragmentLifeCycleState;

import java.util.Date;

public class DeeplinkManager
{
    // ======================================================================
    // Declaration
    // ======================================================================
    protected static final int              k_EXPIRATION_DURATION = (15 * 60 * 1000);

    protected Deeplink                      m_data;
    /**
     * Null accepts any scheme; otherwise the URI scheme must equal this string exactly, case
     * included.
     */
    protected String                        m_schemeFilter;
    /**
     * Wall-clock milliseconds of the latest pause, with zero meaning no pause is pending.
     */
    protected long                          m_deactivateTime;
    
    // ======================================================================
    // Constructor
    // ======================================================================
    public DeeplinkManager(String p_schemeFilter)
    {
        m_schemeFilter = p_schemeFilter;

        m_data = null;
        m_deactivateTime = 0;
    }
    
    // ======================================================================
    // Getter
    // ======================================================================
    public Deeplink getData()
    {
        return m_data;
    }

    // ======================================================================
    // Methods
    // ======================================================================
    public Deeplink parse(Intent p_intent)
    {
        Deeplink result = null;
        
        if (p_intent != null)
        {
            Uri uri = p_intent.getData();
            
            if (uri != null)
            {
                String host = uri.getHost();
                String scheme = uri.getScheme();
                
                if ((m_schemeFilter == null || m_schemeFilter.equals(scheme)) && "deeplink".equals(host))
                {
                    String section = uri.getQueryParameter("section");
                    
                    // Sections are matched ignoring case, so "Video" is accepted and stored as
                    // written.
                    if (section != null && (section.equalsIgnoreCase("video") || section.equalsIgnoreCase("livestream")))
                    {
                        result = new Deeplink();
                        // Stored data is replaced only by a valid deeplink. An intent that fails
                        // any check returns null but leaves the earlier deeplink in place, and a
                        // new deeplink clears any pause time already recorded.
                        m_data = result;
                        m_deactivateTime = 0;
                        
                        m_data.setSection(section);
                        // Absent query parameters are stored as null.
                        m_data.setCampaign(uri.getQueryParameter("campaign"));
                        m_data.setVideoCollectionSlug(uri.getQueryParameter("collection"));
                        m_data.setReferrer(uri.getQueryParameter("source"));
                        m_data.setVideoSlug(uri.getQueryParameter("title"));
                    }
                }
            }
        }
        
        return result;
    }

    public void setLifeCycleState(ActivityLifeCycleState p_state)
    {
        // Other lifecycle states are ignored and leave the pause time unchanged.
        switch (p_state)
        {
            case PAUSED:
                setState(false);
                break;
                
            case RESUMED:
                setState(true);
                break;
        }
    }
    
    public void setLifeCycleState(FragmentLifeCycleState p_state)
    {
        switch (p_state)
        {
            case PAUSED:
                setState(false);
                break;
            
            case RESUMED:
                setState(true);
                break;
        }
    }
    
    protected void setState(boolean p_value)
    {
        // Without a stored deeplink, events are ignored and no pause time is kept.
        if (m_data != null)
        {
            long now = new Date().getTime();
            
            // Example: paused at 1,000,000 ms and resumed at 1,900,000 ms gives a gap of 900,000,
            // equal to the limit, so the link is dropped; a resume at 1,899,999 keeps it.
            if (p_value)
            {
                // drop the deeplink if the app stayed inactive for too long
                if (m_deactivateTime != 0 && (now - m_deactivateTime) >= k_EXPIRATION_DURATION)
                {
                    reset();
                }
                
                // Clearing the time means a second resume without a new pause cannot expire the
                // link against an old pause.
                m_deactivateTime = 0;
            }
            else
            {
                // Repeated pauses overwrite the time, so only the latest pause counts.
                m_deactivateTime = now;
            }
        }
    }

    protected void reset()
    {
        // After this, getData returns null until parse stores a new link.
        m_data = null;
        m_deactivateTime = 0;
    }
}
