package com.jalsator.app;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat activity that records its lifecycle state and tells subclasses when the day/night
 * styling changed while it kept running (a configuration change it handles itself).
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity
{
    protected ActivityLifeCycleState m_lifeCycleState = ActivityLifeCycleState.UNINITIALIZED;

    /**
     * Night-mode bits of the configuration the styles were last applied for.
     */
    protected int m_nightMode;

    public ActivityLifeCycleState getLifeCycleState()
    {
        return m_lifeCycleState;
    }

    /**
     * Called from every lifecycle callback after the framework handled it; subclasses that
     * override it must call super to record the state.
     */
    protected void setLifeCycleState(ActivityLifeCycleState state)
    {
        m_lifeCycleState = state;
    }

    /**
     * Called when the night mode changed; subclasses rebuild their views with the new styles.
     */
    protected void invalidateStyles()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        m_nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        setLifeCycleState(ActivityLifeCycleState.CREATED);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        setLifeCycleState(ActivityLifeCycleState.STARTED);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        setLifeCycleState(ActivityLifeCycleState.RESTARTED);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        setLifeCycleState(ActivityLifeCycleState.RESUMED);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        setLifeCycleState(ActivityLifeCycleState.PAUSED);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        setLifeCycleState(ActivityLifeCycleState.STOPPED);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        setLifeCycleState(ActivityLifeCycleState.DESTROYED);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        int nightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode != m_nightMode) {
            m_nightMode = nightMode;
            invalidateStyles();
        }
    }
}
