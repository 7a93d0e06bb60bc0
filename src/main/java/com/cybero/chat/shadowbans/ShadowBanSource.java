/*
 * Keeps the shadow-banned ids, taken as the keys of the shadowBans node, in a DataStore that a
 * live value listener refreshes on every change. connect() attaches the listener and returns an
 * observable that emits the store after the first snapshot or a cancellation, then completes;
 * later snapshots only update the store. disconnect() detaches the listener, forgets the query and
 * empties the store so that connect() can start over.
 */
package com.cybero.chat.shadowbans;

import com.cybero.chat.constants.FirebaseVariables;
import com.jalsator.data.DataStore;
import com.jalsator.dependencies.firebase.FirebaseDatabaseManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Subscribes chat shadow bans from the firebase database
 *
 */
public class ShadowBanSource
{
    /**
     * Non-null only from connect() until the first dispatch; a PublishProcessor does not replay,
     * so the returned observable must be subscribed before that dispatch.
     */
    protected PublishProcessor<DataStore<HashSet<String>>> m_connectSubject;

    protected FirebaseDatabaseManager m_dbMgr;
    protected DataStore<HashSet<String>> m_store;
    protected Query m_query;
    protected ValueEventListener m_listener;

    public ShadowBanSource(FirebaseDatabaseManager dbMgr)
    {
        m_dbMgr = dbMgr;
        m_store = new DataStore<>();
    }

    public boolean isConnected()
    {
        return m_query != null;
    }

    public DataStore<HashSet<String>> store()
    {
        return m_store;
    }

    public Observable<DataStore<HashSet<String>>> connect()
    {
        if(!isConnected())
        {
            if(m_connectSubject == null)
            {
                m_query = m_dbMgr.getReference().child(FirebaseVariables.SHADOW_BANS);
                m_query.addValueEventListener(createListener());

                m_connectSubject = PublishProcessor.create();
            }

            return m_connectSubject.toObservable();
        }

        // Already connected: emits the current store at once, whether or not the first snapshot
        // has arrived.
        return Observable.just(m_store);
    }

    public void disconnect()
    {
        if(isConnected())
        {
            if(m_listener != null)
            {
                m_query.removeEventListener(m_listener);
                m_listener = null;
            }

            m_connectSubject = null;
            m_query = null;

            m_store.clear();
        }
    }

    protected ValueEventListener createListener()
    {
        ValueEventListener observer = new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                if(dataSnapshot.getValue() == null)
                {
                    m_store.clear();
                }
                else
                {
                    // Only the child keys are kept; for {u1: true, u2: true} the store holds {u1,
                    // u2}.
                    HashMap snapVal = (HashMap) dataSnapshot.getValue();
                    HashSet<String> keySet = new HashSet<>(snapVal.keySet());
                    m_store.set(keySet);
                }

                dispatchConnected();
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                // A cancelled read still completes connect(), leaving the store as it was.
                dispatchConnected();
            }
        };

        m_listener = observer;

        return observer;
    }

    protected void dispatchConnected()
    {
        if(m_connectSubject != null)
        {
            m_connectSubject.onNext(m_store);
            m_connectSubject.onComplete();
            m_connectSubject = null;
        }
    }
}
