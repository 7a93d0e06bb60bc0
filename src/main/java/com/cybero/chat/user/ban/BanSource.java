/*
 * Mirrors one user's ban record from the Firebase database into a DataStore and keeps the Ban's
 * clock current. connect listens at bans/<userId> and returns an Observable that emits the store
 * once, after the first snapshot, then completes; later snapshots only update the store. The clock
 * is applied to the stored Ban on each non-empty snapshot and each clock change. disconnect
 * detaches the listener and empties the store.
 */
package com.cybero.chat.user.ban;

import com.jalsator.data.DataStore;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.dependencies.firebase.FirebaseDatabaseManager;
import com.jalsator.time.Clock;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

public class BanSource {

    /**
     * Default clock, so updateClock works before setClock is called.
     */
    protected DataStore<Clock> m_clock = new DataStore<>(new Clock());
    protected FirebaseDatabaseManager m_dbMgr;
    protected Query m_query;
    protected ValueEventListener m_listener;
    protected DataStore<Ban> m_store;
    protected PublishProcessor<DataStore<Ban>> m_connectedSubject;

    public BanSource(FirebaseDatabaseManager dbMgr) {
        m_dbMgr = dbMgr;
        m_store = new DataStore<>();
    }

    public BanSource setClock(DataStore<Clock> clock) {
        m_clock = clock;
        m_clock.on(DataChangedEvent.class, this).subscribe(e -> {
            updateClock();
        });
        updateClock();
        return this;
    }

    public boolean isConnected() {
        return m_query != null;
    }

    public DataStore<Ban> store() {
        return m_store;
    }

    public Observable<DataStore<Ban>> connect(String userId) {

        // While connected, the userId argument is ignored and no second listener is added.
        if (!isConnected()) {

            m_connectedSubject = PublishProcessor.create();

            String url = "bans/${USER_ID}".replace("${USER_ID}", userId);

            m_query = m_dbMgr.getReference().child(url);
            m_query.addValueEventListener(createListener());
        }

        // A null subject means the first load was delivered or cancelled, so the store is returned
        // directly.
        return m_connectedSubject == null ? Observable.just(m_store) : m_connectedSubject.toObservable();
    }

    public void disconnect() {
        if (isConnected()) {

            if (m_listener != null) {
                m_query.removeEventListener(m_listener);
                m_listener = null;
            }

            m_query = null;

            m_store.clear();
        }
    }

    protected ValueEventListener createListener() {

        m_listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // No ban node: the store is emptied rather than keeping a stale Ban.
                if (dataSnapshot.getValue() == null) {
                    m_store.clear();
                } else {
                    m_store.set(dataSnapshot.getValue(Ban.class));
                    // Each snapshot decodes a new Ban, so the clock must be attached again.
                    updateClock();
                }

                // Runs for empty snapshots too, so connect completes when the user has no ban.
                dispatchConnected();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Errors reach only a pending connect subscriber.
                if (m_connectedSubject != null) {
                    m_connectedSubject.onError(databaseError.toException());
                    m_connectedSubject = null;
                }
            }
        };

        return m_listener;
    }

    protected void dispatchConnected() {
       if (m_connectedSubject != null) {
           m_connectedSubject.onNext(m_store);
           m_connectedSubject.onComplete();
           m_connectedSubject = null;
       }
    }

    protected void updateClock() {
        if (m_store.hasData()) {
            m_store.get().setClock(m_clock.get());
        }
    }

}
