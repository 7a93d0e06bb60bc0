/*
 * Registers a user's presence in a channel as a pushed child under channelUsers/<channel> in a
 * Firebase Realtime Database, and rewrites it on a timer. connect replaces any earlier session and
 * writes uid, a server timestamp and username. It returns an observable that emits true on the
 * first value event, or errors if that read is cancelled. The database deletes the entry when the
 * client drops, and disconnect cancels that hook and deletes the entry itself.
 */
package com.cybero.chat.channel.session;

import com.jalsator.dependencies.firebase.FirebaseDatabaseManager;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerUpdatedEvent;
import com.jalsator.utils.ObjectUtil;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.HashMap;

public class Session {

    /**
     * Thirty minutes, in milliseconds, between presence rewrites unless setUpdateInterval changes
     * it.
     */
    protected static final long k_DEFAULT_UPDATE_INTERVAL = 30 * 60 * 1000;

    protected FirebaseDatabaseManager m_dbMgr;
    protected PublishProcessor<Boolean> m_connectedSubject;
    protected DatabaseReference m_session;
    protected SessionParams m_params;
    protected Timer m_updateTimer;

    public Session(FirebaseDatabaseManager dbMgr) {

        super();

        m_dbMgr = dbMgr;

        m_updateTimer = new Timer(k_DEFAULT_UPDATE_INTERVAL);
        // Each timer update rewrites the entry, which refreshes its server timestamp.
        m_updateTimer.on(TimerUpdatedEvent.class, this).subscribe(this::onUpdateIntervalCompleted);
    }

    public boolean isConnected() {

        return m_session != null;
    }

    public void setUpdateInterval(long milliseconds) {

        m_updateTimer.setDelay(milliseconds);
    }

    public Observable<Boolean> connect(SessionParams params) {

        // A live session with equal params is kept; equality checks userID and channel only, so a
        // new username alone does not reconnect.
        if(!isConnected() || !ObjectUtil.equals(params, m_params)) {

            disconnect();

            m_params = params;

            if(m_params != null && m_params.channel != null) {

                m_connectedSubject = PublishProcessor.create();
                // push() creates a new unique child key, so every connection gets its own entry.
                m_session = m_dbMgr.getReference()
                    .child("channelUsers/${CHANNEL_ID}".replace("${CHANNEL_ID}", m_params.channel)).push();
                // Registered before the first write, so the server removes the entry if this
                // client drops.
                m_session.onDisconnect().removeValue();
                // Captured so that a callback from a session that has since been replaced does not
                // dispatch for the current one.
                final DatabaseReference session = m_session;
                m_session.addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if(session == m_session) {

                            dispatchConnected();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        // Cancellation fails the pending connect and drops the session reference,
                        // so isConnected becomes false.
                        if(m_connectedSubject != null) {

                            m_connectedSubject.onError(databaseError.toException());
                            m_connectedSubject = null;
                            m_session = null;
                        }
                    }
                });

                // The first write happens at once; later writes come from the timer, which
                // dispatchConnected starts.
                update();
            }
        }

        // With no pending subject, callers get the current connection state immediately.
        return m_connectedSubject == null ? Observable.just(m_session != null) : m_connectedSubject.toObservable();
    }

    public void disconnect() {

        if(isConnected()) {

            m_updateTimer.reset();
            // Cancels the server-side removal hook and deletes the entry now; params are cleared,
            // so the next connect always rebuilds the session.
            m_session.onDisconnect().cancel();
            m_session.removeValue();
            m_session = null;
            m_params = null;
        }
    }

    protected void dispatchConnected() {

        if(m_connectedSubject != null) {

            m_connectedSubject.onNext(true);
            m_connectedSubject.onComplete();
            m_connectedSubject = null;
        }

        // Restarting here times rewrites from the moment the session was confirmed.
        m_updateTimer.reset();
        m_updateTimer.start();
    }

    protected void update() {

        HashMap<String, Object> value = new HashMap<>();

        value.put("uid", m_params.userID);
        // ServerValue.TIMESTAMP is filled in by the server, so at reflects server time rather than
        // the device clock.
        value.put("at", ServerValue.TIMESTAMP);
        value.put("username", m_params.username);

        m_session.updateChildren(value);
    }

    protected void onUpdateIntervalCompleted(TimerUpdatedEvent event) {

        update();
    }
}
