/*
 * Mirrors one user's mute list between a Firebase location and a local UIDListStore of User
 * entries, in both directions. connect() attaches a one-shot value listener. onDataLoaded fills
 * the store, completes the pending connect observable, then swaps in a child listener that feeds
 * remote additions and removals through add() and remove(). Local edits to the store come back
 * through onItemAdded and onItemRemoved, which write to Firebase. Both directions share the
 * m_userIDs set: an ID is recorded before the store changes, so the store's own events find it
 * already handled and nothing echoes back to the database.
 */
package com.cybero.chat.user.mutelist;

import com.cybero.account.data.User;
import com.jalsator.data.UIDListStore;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.data.events.ItemRemovedEvent;
import com.jalsator.dependencies.firebase.FirebaseDatabaseManager;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.HashSet;

public class MuteListSource {

    protected ChildEventListener m_changeListener;
    protected FirebaseDatabaseManager m_dbMgr;
    /**
     * Pending connect result, non-null only between connect() and the end of the first load or its
     * failure.
     */
    protected PublishProcessor<UIDListStore<User>> m_connectSubject;
    protected ValueEventListener m_fetchListener;
    protected DatabaseReference m_query;
    protected UIDListStore<User> m_store;
    /**
     * IDs already in step with the database; every add and remove path checks it to stop remote
     * changes being written back.
     */
    protected HashSet<String> m_userIDs;

    public MuteListSource(FirebaseDatabaseManager dbMgr)
    {
        m_dbMgr = dbMgr;
        m_store = new UIDListStore<>();
        // Store events drive the write-back to Firebase, so while connected any add or remove a
        // caller makes on store() becomes a database write.
        m_store.on(ItemAddedEvent.class, this).subscribe(this::onItemAdded);
        m_store.on(ItemRemovedEvent.class, this).subscribe(this::onItemRemoved);
        m_userIDs = new HashSet<>();
    }

    public boolean isConnected()
    {
        return (m_query != null);
    }

    public UIDListStore<User> store()
    {
        return m_store;
    }

    public Observable<UIDListStore<User>> connect(String userID)
    {
        if (!isConnected())
        {
            m_connectSubject = PublishProcessor.create();

            // The user ID is substituted into the path template. The reference stays set after a
            // failed load, so isConnected() keeps reporting true until disconnect().
            m_query = m_dbMgr.getReference().child("shitLists/${USER_ID}".replace("${USER_ID}", userID));
            m_query.addValueEventListener(createFetchListener());
        }

        // With no load pending, the store is returned at once, even if it was never filled.
        return (m_connectSubject != null) ? m_connectSubject.toObservable(): Observable.just(m_store);
    }

    public void disconnect()
    {
        if (isConnected())
        {
            if (m_changeListener != null) {
                m_query.removeEventListener(m_changeListener);
                m_changeListener = null;
            }

            if (m_fetchListener != null) {
                m_query.removeEventListener(m_fetchListener);
                m_fetchListener = null;
            }

            m_connectSubject = null;
            // IDs are cleared before the store, so if clearing raises removal events,
            // onItemRemoved finds no known ID and deletes nothing remotely.
            m_userIDs.clear();
            m_store.clear();
            m_query = null;
        }
    }

    protected void add(User user)
    {
        // The child listener reports every existing child again after the initial load, so a known
        // ID only copies createdAt onto the stored entry instead of adding a duplicate.
        if (m_userIDs.contains(user.getID()))
        {
            m_store.get(user.getID()).createdAt = user.createdAt;
        }
        else
        {
            // Recording the ID first makes the store's ItemAddedEvent skip the database write.
            m_userIDs.add(user.getID());
            m_store.add(user);
        }
    }

    protected ChildEventListener createChangeListener()
    {
        m_changeListener = new ChildEventListener()
        {
            @Override public void onCancelled(DatabaseError databaseError) { }
            @Override public void onChildChanged(DataSnapshot dataSnapshot, String s) { }
            @Override public void onChildMoved(DataSnapshot dataSnapshot, String s) { }

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s)
            {
                MuteListSource.this.add(decodeUser(dataSnapshot));
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot)
            {
                MuteListSource.this.remove(decodeUser(dataSnapshot).getID());
            }
        };

        return m_changeListener;
    }

    protected ValueEventListener createFetchListener()
    {
        m_fetchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                MuteListSource.this.onDataLoaded(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                MuteListSource.this.dispatchConnectFailed(databaseError.toException());
            }
        };

        return m_fetchListener;
    }

    protected User decodeUser(DataSnapshot snapshot)
    {
        User user = new User();
        user.key = snapshot.getKey();
        user.uid = snapshot.getKey();
        // The child's value must be a String; any other type throws ClassCastException, which
        // onDataLoaded catches so it can skip that child.
        user.username = (String)snapshot.getValue();
        return user;
    }

    protected void dispatchConnectFailed(Throwable e)
    {
        if (m_fetchListener != null && m_query != null)
        {
            m_query.removeEventListener(m_fetchListener);
            m_fetchListener = null;
        }

        // Subscribers get the database error once. The processor is then dropped, so a later
        // connect() with the reference still set returns the store directly.
        if (m_connectSubject != null)
        {
            m_connectSubject.onError(e);
            m_connectSubject = null;
        }
    }

    protected void dispatchConnectSucceeded()
    {
        if (m_connectSubject != null)
        {
            m_connectSubject.onNext(m_store);
            m_connectSubject.onComplete();
            m_connectSubject = null;
        }
    }

    protected void remove(String userID)
    {
        // The ID leaves m_userIDs first, so onItemRemoved treats it as unknown and does not delete
        // the remote entry again.
        m_userIDs.remove(userID);
        m_store.remove(userID);
    }

    protected void onDataLoaded(DataSnapshot dataSnapshot)
    {
        ArrayList<User> users = new ArrayList<>();
        for (DataSnapshot snapshot: dataSnapshot.getChildren())
        {
            try {
                User user = decodeUser(snapshot);
                users.add(user);
                // IDs are recorded before set(), so if set() raises add events, onItemAdded writes
                // nothing back.
                m_userIDs.add(user.getID());
            } catch (Throwable e) {
                continue;
            }
        }

        m_store.set(users);
        dispatchConnectSucceeded();

        // The value listener gives way to a child listener only after the first snapshot, so later
        // changes arrive one entry at a time rather than as whole-list reloads.
        m_query.removeEventListener(m_fetchListener);
        m_query.addChildEventListener(createChangeListener());
        m_fetchListener = null;
    }

    protected void onItemAdded(ItemAddedEvent<User, Integer> event)
    {
        String userID = event.data.getID();

        if (isConnected() && !m_userIDs.contains(userID))
        {
            m_userIDs.add(userID);
            // The username is stored as the child's value, the same shape decodeUser reads back.
            m_query.child(userID).setValue(event.data.username);
        }
    }

    protected void onItemRemoved(ItemRemovedEvent<User, Integer> event)
    {
        String userID = event.data.getID();

        if (isConnected() && m_userIDs.contains(userID))
        {
            m_userIDs.remove(userID);
            m_query.child(userID).removeValue();
        }
    }
}
