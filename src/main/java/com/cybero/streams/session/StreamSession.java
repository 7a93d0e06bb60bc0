/*
 * Registers this client as a live session under a stream's Firebase location and keeps that entry
 * fresh. connect() pushes a unique child, asks the server to delete it if the client drops, writes
 * a server timestamp, and completes its observable once the first read of the entry returns. After
 * that, a timer rewrites the timestamp every interval until disconnect() cancels the server-side
 * delete and removes the entry itself.
 */
package com.cybero.streams.session;

import android.text.TextUtils;

import com.jalsator.dependencies.firebase.FirebaseDatabaseManager;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerUpdatedEvent;
import com.jalsator.utils.StringUtil;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.HashMap;

public class StreamSession
{
    /**
     * 15 × 60 × 1000 = 900000 ms, or 15 minutes between timestamp refreshes.
     */
    protected static final int k_DEFAULT_UPDATE_INTERVAL = (15 * 60 * 1000);

    protected PublishProcessor<Boolean> m_connectedSubject;
    protected FirebaseDatabaseManager m_dbMgr;
    protected DatabaseReference m_session;
    protected String m_streamID;
    protected Timer m_updateTimer;

    public StreamSession(FirebaseDatabaseManager dbMgr)
    {
        m_dbMgr = dbMgr;

        m_updateTimer = new Timer(k_DEFAULT_UPDATE_INTERVAL);
        m_updateTimer.on(TimerUpdatedEvent.class, this).subscribe(this::onUpdateIntervalCompleted);
    }

    public boolean isConnected()
    {
        return (m_session != null);
    }

    public void setUpdateInterval(long milliseconds)
    {
        m_updateTimer.setDelay(milliseconds);
    }

    public Observable<Boolean> connect(String streamID)
    {
        // Switching streams (compared ignoring case) tears down the old session first; passing the
        // same ID keeps the current one.
        if (!StringUtil.equalsIgnoreCase(streamID, m_streamID))
        {
            disconnect();
        }

        // A null or empty stream ID leaves the session disconnected.
        if (!isConnected() && !TextUtils.isEmpty(streamID))
        {
            m_connectedSubject = PublishProcessor.create();

            m_streamID = streamID;
            m_session = m_dbMgr.getReference().child(streamID).push();
            // Captured so that the identity check below ignores a reply for a session that a later
            // connect() has replaced.
            final DatabaseReference session = m_session;
            // Registered before any write, so the server removes the entry even if the connection
            // drops right after it is created.
            m_session.onDisconnect().removeValue();
            m_session.addListenerForSingleValueEvent(new ValueEventListener()
            {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    if (session == m_session)
                    {
                        dispatchConnected();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError)
                {
                    if (m_connectedSubject != null)
                    {
                        m_connectedSubject.onError(databaseError.toException());
                        m_connectedSubject = null;
                        // Clearing the reference marks the session as disconnected after a failed
                        // first read.
                        m_session = null;
                    }
                }
            });

            update();
        }

        return (m_connectedSubject != null) ? m_connectedSubject.toObservable(): Observable.just(true);
    }

    public void disconnect()
    {
        if (isConnected())
        {
            m_updateTimer.reset();
            // The server-side delete is cancelled because the next line removes the entry
            // directly.
            m_session.onDisconnect().cancel();
            m_session.removeValue();
            m_session = null;
            m_streamID = null;
        }
    }

    protected void dispatchConnected()
    {
        if (m_connectedSubject != null)
        {
            m_connectedSubject.onNext(true);
            m_connectedSubject.onComplete();
            m_connectedSubject = null;
        }

        // Each successful connect restarts the refresh timer.
        m_updateTimer.reset();
        m_updateTimer.start();
    }

    protected void update()
    {
        HashMap<String, Object> attributes = new HashMap<>();
        // The database server fills in ServerValue.TIMESTAMP with its own time, so all entries
        // share one clock; updateChildren leaves other fields of the entry untouched.
        attributes.put("timestamp", ServerValue.TIMESTAMP);

        m_session.updateChildren(attributes);
    }

    protected void onUpdateIntervalCompleted(TimerUpdatedEvent event)
    {
        update();
    }
}
