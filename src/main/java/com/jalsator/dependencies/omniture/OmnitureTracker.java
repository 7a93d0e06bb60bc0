package com.jalsator.dependencies.omniture;

import android.app.Activity;

import com.adobe.marketing.mobile.MobileCore;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.analytics.ITracker;
import com.jalsator.app.ActivityLifeCycleState;

import java.util.HashMap;

/**
 * Adobe Experience Platform (MobileCore) tracker. Each track goes to the handler registered for its
 * ID, which sends it as a state or an action; tracks without a handler are dropped. The activity's
 * resume and pause start and pause the Adobe lifecycle, with initialLifeCycleContext as its context
 * data. MobileCore must have been set up (application, extensions, app ID) before.
 */
public class OmnitureTracker implements ITracker
{
    public static final String ID = "OmnitureTracker";

    /**
     * Context data sent with every lifecycle start.
     */
    public HashMap<String, String> initialLifeCycleContext = new HashMap<>();

    protected HashMap<String, ITrackHandler> m_handlers = new HashMap<>();

    /**
     * The version of the Adobe SDK.
     */
    public String getVersion()
    {
        return MobileCore.extensionVersion();
    }

    /**
     * Registering another handler under the same ID replaces the first.
     */
    public void addHandler(String id, ITrackHandler handler)
    {
        m_handlers.put(id, handler);
    }

    @Override
    public void setActivityState(Activity activity, ActivityLifeCycleState state)
    {
        switch (state)
        {
            case RESUMED:
                MobileCore.lifecycleStart(initialLifeCycleContext);
                break;

            case PAUSED:
                MobileCore.lifecyclePause();
                break;

            default:
                break;
        }
    }

    @Override
    public void track(ITrack track)
    {
        ITrackHandler handler = m_handlers.get(track.getID());

        if (handler != null)
        {
            handler.track(track);
        }
    }
}
