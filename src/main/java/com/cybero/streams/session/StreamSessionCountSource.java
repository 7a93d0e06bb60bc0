/*
 * Polls a service for the number of sessions on a stream and keeps the latest count in a
 * DataStore. connect() resets state when the stream changes and starts a load. Each finished load,
 * whether it succeeds or fails, completes the first connect observable and restarts a one-minute
 * timer whose completion triggers the next load, for as long as the source stays connected.
 * Replies carry the stream ID they were requested for and are dropped once it no longer matches.
 */
package com.cybero.streams.session;

import com.cybero.streams.services.GetStreamSessionsService;
import com.jalsator.data.DataStore;
import com.jalsator.events.RxBus;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

public class StreamSessionCountSource extends RxBus
{
    /**
     * 60 × 1000 = 60000 ms between count refreshes.
     */
    protected static final int k_REFRESH_DELAY = (60 * 1000);

    protected boolean m_connected;
    /**
     * True once a first load for the current stream has finished; reset when the stream changes.
     */
    protected boolean m_initialized;
    protected PublishProcessor<DataStore<Integer>> m_connectedSubject;
    protected GetStreamSessionsService m_service;
    protected DataStore<Integer> m_store;
    protected String m_streamID;
    protected Timer m_updateTimer;

    public StreamSessionCountSource(GetStreamSessionsService service)
    {
        m_service = service;
        m_store = new DataStore<>();

        m_updateTimer = new Timer(k_REFRESH_DELAY, 1);
        m_updateTimer.on(TimerCompletedEvent.class, this).subscribe(event -> load(m_streamID));
    }

    public boolean isConnected()
    {
        return m_connected;
    }

    public DataStore<Integer> store()
    {
        return m_store;
    }

    public void disconnect()
    {
        setConnected(false, null);
    }

    public Observable<DataStore<Integer>> connect(String streamID)
    {
        // A different stream empties the store, so the old stream's count is never returned as the
        // new one's.
        if (!StringUtil.equalsIgnoreCase(streamID, m_streamID))
        {
            m_initialized = false;
            m_store.clear();
            disconnect();
        }

        setConnected(true, streamID);

        // If the source is already connected to the same stream but still waiting, setConnected
        // does nothing and the existing pending observable is returned.
        return m_initialized ? Observable.just(m_store) : m_connectedSubject.toObservable();
    }

    protected void setConnected(boolean connected, String streamID)
    {
        // Repeat calls with the same state are ignored, so connect() on a live source does not
        // start a second load.
        if (connected != m_connected)
        {
            m_connected = connected;
            m_streamID = streamID;

            m_updateTimer.reset();

            if (connected)
            {
                if (!m_initialized && m_connectedSubject == null)
                {
                    m_connectedSubject = PublishProcessor.create();
                }

                load(streamID);
            }
        }
    }

    protected void dispatchConnected(String streamID)
    {
        // After disconnect() sets the stream ID to null, late replies fail this check and cannot
        // restart the timer.
        if (!StringUtil.equalsIgnoreCase(streamID, m_streamID))
        {
            return;
        }

        m_initialized = true;

        if (m_connectedSubject != null)
        {
            m_connectedSubject.onNext(m_store);
            m_connectedSubject.onComplete();
            m_connectedSubject = null;
        }

        if (isConnected())
        {
            m_updateTimer.reset();
            m_updateTimer.start();
        }
    }

    protected void load(String streamID)
    {
        // A failed load still completes the connect: dispatchConnected runs with the store
        // unchanged, and polling continues.
        m_service.execute(streamID).subscribe(count -> this.onSessionsLoaded(streamID, count), throwable -> dispatchConnected(streamID));
    }

    protected void onSessionsLoaded(String streamID, Integer sessions)
    {
        if (!StringUtil.equalsIgnoreCase(streamID, m_streamID))
        {
            return;
        }

        m_store.set(sessions);
        dispatchConnected(streamID);
    }
}
