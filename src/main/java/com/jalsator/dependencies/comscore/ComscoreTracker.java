package com.jalsator.dependencies.comscore;

import android.app.Activity;
import android.content.Context;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.analytics.ITracker;
import com.jalsator.app.ActivityLifeCycleState;

import java.util.HashMap;

/**
 * comScore (SDK 6) tracker: init starts the SDK for the configured publisher; the activity's resume
 * and pause are reported as the app entering and leaving the foreground. Each track goes to the
 * handler registered for its ID (the streaming measurement is done by handlers); tracks without a
 * handler are dropped.
 */
public class ComscoreTracker implements ITracker
{
    public static final String ID = "ComscoreTracker";

    protected ComscoreConfig m_config = new ComscoreConfig();
    protected HashMap<String, ITrackHandler> m_handlers = new HashMap<>();
    protected boolean m_initialized;

    public void setConfig(ComscoreConfig config)
    {
        m_config = config;
    }

    /**
     * Registering another handler under the same ID replaces the first.
     */
    public void addHandler(String id, ITrackHandler handler)
    {
        m_handlers.put(id, handler);
    }

    /**
     * Starts the SDK once, with the config set before. The SDK 6 takes no publisher secret.
     */
    public void init(Context context)
    {
        if (m_initialized) return;

        PublisherConfiguration publisher = new PublisherConfiguration.Builder()
                .publisherId(m_config.customerC2)
                .persistentLabels(m_config.persistantLabels)
                .build();

        Analytics.getConfiguration().addClient(publisher);

        if (m_config.appName != null)
        {
            Analytics.getConfiguration().setApplicationName(m_config.appName);
        }

        Analytics.start(context.getApplicationContext());

        m_initialized = true;
    }

    @Override
    public void setActivityState(Activity activity, ActivityLifeCycleState state)
    {
        switch (state)
        {
            case RESUMED:
                Analytics.notifyEnterForeground();
                break;

            case PAUSED:
                Analytics.notifyExitForeground();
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
