/*
 * Counts down a duration: a Timer ticking every 250 drives the checks, and a StopWatch measures
 * elapsed time. Each tick's TimerUpdatedEvent is re-posted on this object's RxBus. Once elapsed
 * time reaches the duration, both are reset and a TimerCompletedEvent is posted.
 */
package com.jalsator.time;

import com.jalsator.events.RxBus;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.time.events.TimerUpdatedEvent;

import io.reactivex.rxjava3.core.Observable;

public class StopWatchTimer {

    protected long m_duration;
    protected RxBus m_dispatcher;
    protected Timer m_timer;
    protected StopWatch m_watch;

    public StopWatchTimer(long duration) {
        m_duration = duration;
        m_dispatcher = new RxBus();
        m_timer = new Timer(250);
        // Subscribed once for the object's lifetime, with itself as source.
        m_timer.on(TimerUpdatedEvent.class, this).subscribe(this::onTimerUpdated);
        m_watch = new StopWatch();
    }

    public long getDuration() {
        return m_duration;
    }

    public void setDuration(long duration) {
        m_duration = duration;
    }

    public boolean isRunning() {
        return m_timer.getRunning();
    }

    public long getTimeRemaining() {
        // Clamped at zero because the watch can pass the duration between ticks.
        return Math.max(0, m_duration - m_watch.getTime());
    }

    public long getTimeElapsed() {
        return m_watch.getTime();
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
        m_watch.reset();
        m_timer.reset();
    }

    public void start() {
        // A zero or negative duration completes at once, without starting the watch or the Timer.
        if (m_duration <= 0) m_dispatcher.post(new TimerCompletedEvent());
        else {
            m_watch.start();
            m_timer.start();
        }
    }

    public void stop() {
        m_watch.stop();
        m_timer.stop();
    }

    protected void onTimerUpdated(TimerUpdatedEvent e) {
        m_dispatcher.post(e);

        // Checked only on ticks, so completion can come up to one tick after the duration elapses.
        if (m_watch.getTime() >= m_duration) {
            m_watch.reset();
            m_timer.reset();
            m_dispatcher.post(new TimerCompletedEvent());
        }
    }

}
