/*
 * Keeps a subclass-defined data source loaded while it is connected and polling is enabled.
 * connect marks the source connected and starts a load. It returns the stored value at once if a
 * first load has finished; otherwise it returns a replayed stream that receives the value later.
 * load asks createServiceCall for a new call only when none is running. dispatchConnected, which
 * this class never calls itself, marks the first load done, disposes the call, answers waiting
 * connect callers and restarts the timer, whose completion triggers the next load. Disabling or
 * disconnecting stops the timer and disposes any running call.
 */
package com.jalsator.services;

import com.jalsator.events.RxBus;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.processors.ReplayProcessor;

public abstract class AbstractPolledSource<T> extends RxBus
{
    public AbstractPolledSource()
    {
        // The timer's completion event drives every load after the first one.
        m_updateTimer = new Timer(k_INTERVAL, 1);

        m_updateTimer.on(TimerCompletedEvent.class, this)
        .subscribe(event -> {

            load();
        });
    }

    public boolean isConnected()
    {
        return m_connected;
    }

    public void setEnabled(boolean value)
    {
        if (value == m_enabled) {
            return;
        }

        m_enabled = value;

        if (value) {

            // Only restart if we have connections
            // That way we don't start data loads for no reason.
            //
            if (m_connected) {

                // No connect request outstanding,
                // so resume polling for data
                //
                if (m_connectedSubject == null) {

                    m_updateTimer.start();

                } else {

                    load();
                }
            }

        } else {

            m_updateTimer.stop();
            destroyCall();
        }
    }

    public void setInterval(long msec)
    {
        m_updateTimer.setDelay(msec);
    }

    public T store()
    {
        return m_store;
    }

    public Observable<T> connect()
    {
        setConnected(true);
        // Before the first load finishes, setConnected has created m_connectedSubject and repeated
        // connect calls share it; ReplayProcessor hands late subscribers the value already sent.
        return (m_initialized) ? Observable.just(m_store) : m_connectedSubject.toObservable();
    }

    public void disconnect()
    {
        setConnected(false);
    }

    protected abstract Disposable createServiceCall();

    protected void destroyCall()
    {
        // Nulling the reference lets load create a fresh call later.
        if (m_serviceCall != null) {
            m_serviceCall.dispose();
            m_serviceCall = null;
        }
    }

    protected void dispatchConnected()
    {
        m_initialized = true;

        destroyCall();

        // Hand the first result to callers waiting on connect()
        //
        if (m_connectedSubject != null) {

            m_connectedSubject.onNext(m_store);
            m_connectedSubject.onComplete();
            // Cleared so later connect calls take the initialized path through Observable.just.
            m_connectedSubject = null;
        }

        // Keep polling while connected
        //
        if (isConnected() && m_enabled) {

            m_updateTimer.reset();
            m_updateTimer.start();
        }
    }

    protected void load()
    {
        // Prevents overlapping calls: while a call is held, timer ticks and enable or connect
        // requests do nothing.
        if (m_serviceCall == null) {
            m_serviceCall = createServiceCall();
        }
    }

    protected void setConnected(boolean value)
    {
        if (value == m_connected) {
            return;
        }

        m_connected = value;
        m_updateTimer.reset();

        if (value) {

            // Let callers of connect() wait
            // for the first load
            //
            if (!m_initialized && m_connectedSubject == null) {
                m_connectedSubject = ReplayProcessor.create();
            }

            if (m_enabled) {
                load();
            }

        } else {

            if (m_connectedSubject != null) {
                // Callers waiting on a pending connect get completion with no value.
                m_connectedSubject.onComplete();
            }
            m_connectedSubject = null;
            destroyCall();
        }
    }

    /**
     * Set by the first dispatchConnected and never cleared here, so later connects return m_store
     * directly.
     */
    protected boolean m_initialized;
    protected boolean m_connected;
    protected boolean m_enabled = true;

    /**
     * The running load, or null when none is outstanding.
     */
    protected Disposable m_serviceCall;

    /**
     * Latest loaded value; this class only reads it, handing it out through store, connect and
     * dispatchConnected.
     */
    protected T m_store;

    protected Timer m_updateTimer;

    protected ReplayProcessor<T> m_connectedSubject;

    /**
     * Default timer delay passed in the constructor; setInterval replaces it.
     */
    protected static final int k_INTERVAL = 15000;
}
