package com.jalsator.time;

import android.os.Handler;
import android.os.Looper;

import com.jalsator.events.IRxBus;
import com.jalsator.events.RxBus;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.time.events.TimerUpdatedEvent;

import io.reactivex.rxjava3.core.Observable;

/**
 * Ticks every delay milliseconds on the main thread once started. Each tick posts a
 * TimerUpdatedEvent; with a repeat count above 0, the timer resets itself after that many ticks
 * and posts a TimerCompletedEvent, so a later start runs a full cycle again. A repeat count of 0
 * ticks until stopped.
 */
public class Timer
{
    protected final RxBus m_dispatcher = new RxBus();
    protected final Handler m_handler = new Handler(Looper.getMainLooper());
    protected final Runnable m_tick = this::onTick;

    protected long m_delay;
    protected int m_repeatCount;
    protected int m_count;
    protected boolean m_running;

    public Timer(long delay)
    {
        this(delay, 0);
    }

    public Timer(long delay, int repeatCount)
    {
        m_delay = delay;
        m_repeatCount = repeatCount;
    }

    public long getDelay()
    {
        return m_delay;
    }

    /**
     * A running timer waits the new delay from now for its next tick.
     */
    public void setDelay(long delay)
    {
        m_delay = delay;

        if (m_running) {
            m_handler.removeCallbacks(m_tick);
            m_handler.postDelayed(m_tick, m_delay);
        }
    }

    public boolean getRunning()
    {
        return m_running;
    }

    /**
     * Starts ticking; does nothing while already running. The tick count carries on from where a
     * stop left it.
     */
    public void start()
    {
        if (m_running) return;

        m_running = true;
        m_handler.postDelayed(m_tick, m_delay);
    }

    /**
     * Stops ticking and keeps the tick count.
     */
    public void stop()
    {
        m_running = false;
        m_handler.removeCallbacks(m_tick);
    }

    /**
     * Stops ticking and sets the tick count back to 0.
     */
    public void reset()
    {
        stop();
        m_count = 0;
    }

    /**
     * See {@link IRxBus#on(Class, Object)}.
     */
    public <T> Observable<T> on(Class<T> type, Object tag)
    {
        return m_dispatcher.on(type, tag);
    }

    protected void onTick()
    {
        if (!m_running) return;

        m_count++;
        boolean completed = m_repeatCount > 0 && m_count >= m_repeatCount;

        if (completed) reset();
        else m_handler.postDelayed(m_tick, m_delay);

        m_dispatcher.post(new TimerUpdatedEvent());

        if (completed) m_dispatcher.post(new TimerCompletedEvent());
    }
}
