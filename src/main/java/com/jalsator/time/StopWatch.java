package com.jalsator.time;

import android.os.SystemClock;

/**
 * Measures running time in milliseconds. Time accumulates over start/stop runs until reset().
 */
public class StopWatch
{
    protected long m_elapsed;
    protected long m_startTime;
    protected boolean m_running;

    public boolean isRunning()
    {
        return m_running;
    }

    /**
     * The total running time in milliseconds, including the current run.
     */
    public long getTime()
    {
        return m_running ? m_elapsed + SystemClock.elapsedRealtime() - m_startTime : m_elapsed;
    }

    public long getTimeInMilliseconds()
    {
        return getTime();
    }

    public void reset()
    {
        m_elapsed = 0;
        m_startTime = SystemClock.elapsedRealtime();
    }

    public void start()
    {
        if (!m_running)
        {
            m_running = true;
            m_startTime = SystemClock.elapsedRealtime();
        }
    }

    public void stop()
    {
        if (m_running)
        {
            m_elapsed += SystemClock.elapsedRealtime() - m_startTime;
            m_running = false;
        }
    }
}
