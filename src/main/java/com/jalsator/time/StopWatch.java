package com.jalsator.time;

import android.os.SystemClock;

/**
 * Measures running time in milliseconds. Time accumulates across start/stop pairs until reset.
 */
public class StopWatch
{
    protected long m_accumulated;
    protected long m_startedAt;
    protected boolean m_running;

    /**
     * Starts or continues measuring; does nothing while already running.
     */
    public void start()
    {
        if (m_running) return;

        m_startedAt = SystemClock.elapsedRealtime();
        m_running = true;
    }

    /**
     * Stops measuring and keeps the time measured so far.
     */
    public void stop()
    {
        if (!m_running) return;

        m_accumulated += SystemClock.elapsedRealtime() - m_startedAt;
        m_running = false;
    }

    /**
     * Stops measuring and sets the time back to 0.
     */
    public void reset()
    {
        m_running = false;
        m_accumulated = 0;
    }

    public boolean isRunning()
    {
        return m_running;
    }

    /**
     * The time measured, in milliseconds, including the current run.
     */
    public long getTime()
    {
        return m_running ? m_accumulated + SystemClock.elapsedRealtime() - m_startedAt : m_accumulated;
    }

    /**
     * Same as getTime.
     */
    public long getTimeInMilliseconds()
    {
        return getTime();
    }
}
