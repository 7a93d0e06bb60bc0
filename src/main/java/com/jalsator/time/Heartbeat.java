/*
 * Posts a HeartbeatReceivedEvent on its own RxBus each time a settable interval elapses, by
 * polling every 500 ms on a Handler. Two StopWatches run together: one measures total running
 * time, and the other restarts at each beat. monitor starts or stops polling, and each poll calls
 * update and then queues the next poll.
 */
package com.jalsator.time;

import android.os.Handler;

import com.jalsator.events.RxBus;
import com.jalsator.time.events.HeartbeatReceivedEvent;

import io.reactivex.rxjava3.core.Observable;

public class Heartbeat {

    protected RxBus m_dispatcher;
    protected long m_interval;
    protected Runnable m_runnable;
    protected StopWatch m_intervalWatch;
    protected Handler m_thread;
    protected StopWatch m_timeWatch;

    public Heartbeat() {
        m_dispatcher = new RxBus();
        // Default interval of 60,000, compared against StopWatch.getTime().
        m_interval = 60 * 1000;
        m_intervalWatch = new StopWatch();
        // The no-argument Handler binds to the looper of the constructing thread, so a Heartbeat
        // must be created on a thread with a looper, and polls run there.
        m_thread = new Handler();
        m_timeWatch = new StopWatch();

        m_runnable = this::onIntervalUpdated;
    }

    public long getInterval() {
        return m_interval;
    }

    public void setInterval(long interval) {
        m_interval = interval;
    }

    public boolean isRunning() {
        return m_intervalWatch.isRunning();
    }

    public long getTotalTime() {
        return m_timeWatch.getTime();
    }

    public void monitor(boolean running, boolean resetBeforeRunning) {
        // Removing any queued poll first keeps at most one pending, however often monitor is
        // called.
        m_thread.removeCallbacks(m_runnable);

        if(resetBeforeRunning)reset();

        if (running) {
            start();
            m_thread.postDelayed(m_runnable, 500);
        }
        else stop();
    }

    public <T> Observable<T> on(Class<T> clazz, Object source) {
        return m_dispatcher.on(clazz, source);
    }

    public void off() {
        m_dispatcher.off();
    }

    public void off(Class<?> clazz) {
        m_dispatcher.off(clazz);
    }

    public void off(Class<?> clazz, Object source) {
        m_dispatcher.off(clazz, source);
    }

    public void off(Object source) {
        m_dispatcher.off(source);
    }

    public void reset() {
        stop();
        m_intervalWatch.reset();
        m_timeWatch.reset();
    }

    public void start() {
        // Guarded so a second start does not restart the watches.
        if(!isRunning()) {
            m_timeWatch.start();
            m_intervalWatch.start();
        }
    }

    public void stop() {
        if (isRunning()) {
            m_timeWatch.stop();
            m_intervalWatch.stop();
            m_thread.removeCallbacks(m_runnable);
        }
    }

    public void update() {
        // Example: with interval 60,000 and 500 ms polls, the event is posted on the first poll at
        // or past 60,000; the interval watch then restarts from zero, so that poll's lateness is
        // not carried into the next beat.
        if(m_intervalWatch.getTime() >= m_interval) {
            m_intervalWatch.reset();
            m_intervalWatch.start();
            m_dispatcher.post(new HeartbeatReceivedEvent(m_interval, getTotalTime()));
        }
    }

    protected void onIntervalUpdated() {
        update();
        // Queues the next poll without resetting the watches.
        monitor(true, false);
    }

}
