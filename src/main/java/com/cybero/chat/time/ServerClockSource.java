/*
 * Reads the Firebase server time offset once per connect() call and stores it as a Clock in a
 * DataStore that starts with a default Clock. connect() wraps the single-value read in an
 * observable, publishes it and connects it immediately, so the read starts before anyone
 * subscribes and its result goes to every subscriber attached when it arrives.
 */
package com.cybero.chat.time;

import com.cybero.chat.constants.FirebaseVariables;
import com.jalsator.data.DataStore;
import com.jalsator.dependencies.firebase.FirebaseDatabaseManager;
import com.jalsator.time.Clock;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

/**
 * Subscribes Firebase server time from the connected database
 *
 */
public class ServerClockSource
{
    protected FirebaseDatabaseManager m_dbMgr;
    protected DataStore<Clock> m_store;

    public ServerClockSource(FirebaseDatabaseManager dbMgr)
    {
        m_dbMgr = dbMgr;
        m_store = new DataStore<Clock>(new Clock());
    }

    public DataStore<Clock> store()
    {
        return m_store;
    }

    public Observable<DataStore<Clock>> connect()
    {
        ConnectableObservable<DataStore<Clock>> observable = Observable.<DataStore<Clock>>create(emitter ->
        {
            m_dbMgr.getReference().child(FirebaseVariables.SERVER_TIME_OFFSET).addListenerForSingleValueEvent(new ValueEventListener()
            {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    // A missing or non-whole offset value surfaces as an error to subscribers.
                    Object value = dataSnapshot.getValue();
                    // A Double also passes this check and longValue drops its fraction, so 12.9
                    // becomes 12.
                    if (!(value instanceof Number))
                    {
                        emitter.onError(new IllegalStateException("Server time offset is missing or not a whole number"));
                        return;
                    }
                    long snapVal = ((Number) value).longValue();
                    Clock clock = new Clock(snapVal);

                    // Subscribers get what set returns, a DataStore<Clock>, and read the clock
                    // through it.
                    emitter.onNext(m_store.set(clock));
                    emitter.onComplete();
                }

                @Override
                public void onCancelled(DatabaseError databaseError)
                {
                    // A cancelled read errors the observable and leaves the stored clock
                    // unchanged.
                    emitter.onError(databaseError.toException());
                }
            });
        }).publish();

        observable.connect();

        return observable;
    }
}
