/*
 * Keeps users/<uid> in the Firebase database and a DataStore in two-way sync. connect creates a
 * default local User and listens to the node; each snapshot is merged into that same object, which
 * goes into the store, and a missing node is written from it. Local store changes flow back
 * through a handler that is detached during each merge so merges are not echoed. connect emits the
 * store once after the first snapshot; disconnect detaches both sides and empties the store.
 */
package com.cybero.chat.user.info;

import com.cybero.account.data.User;
import com.jalsator.data.DataStore;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.dependencies.firebase.FirebaseDatabaseManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.HashMap;

public class UserSource {

    protected User m_user;
    protected DataStore<User> m_store;

    protected FirebaseDatabaseManager m_dbMgr;
    protected DatabaseReference m_query;
    protected ValueEventListener m_listener;


    protected PublishProcessor<DataStore<User>> m_connectionSubject;

    public UserSource(FirebaseDatabaseManager dbMgr) {
        m_dbMgr = dbMgr;
        m_store = new DataStore<>();
    }

    public boolean isConnected() {
        return m_query != null;
    }

    public DataStore<User> store() {
        return m_store;
    }

    public Observable<DataStore<User>> connect(UserParams params) {

        if (!isConnected()) {

            m_connectionSubject = PublishProcessor.create();
            // The color given here is what gets written when the node does not exist yet.
            m_user = new User("ORANGE", params.uid, params.username);

            String url = "users/${USER_ID}".replace("${USER_ID}", params.uid);

            m_query = m_dbMgr.getReference().child(url);
            m_query.addValueEventListener(createListener());
        }

        return m_connectionSubject == null ? Observable.just(m_store) : m_connectionSubject.toObservable();
    }

    public void disconnect() {
        if (isConnected()) {

            if (m_listener != null) {
                m_query.removeEventListener(m_listener);
                m_listener = null;
            }

            m_connectionSubject = null;
            m_query = null;
            // Detached before clearing so the cleared store is not written back.
            m_store.off(this);
            m_store.clear();
        }
    }

    protected ValueEventListener createListener() {

        m_listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                onUserRemotelyChanged(m_user, decodeUser(dataSnapshot));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Saved before disconnect nulls it, so the pending subscriber still gets the
                // error.
                PublishProcessor<DataStore<User>> subject = m_connectionSubject;
                disconnect();
                if (subject != null) {
                    subject.onError(databaseError.toException());
                }
            }
        };

        return m_listener;
    }

    protected User decodeUser(DataSnapshot dataSnapshot) {

        if (dataSnapshot.getValue() != null) {

            User user = dataSnapshot.getValue(User.class);
            // uid and key both come from the node key, overriding the stored body.
            user.uid = dataSnapshot.getKey();
            user.key = dataSnapshot.getKey();

            return user;
        }

        return null;
    }

    protected void dispatchConnected() {
        if (m_connectionSubject != null) {
            m_connectionSubject.onNext(m_store);
            m_connectionSubject.onComplete();
            m_connectionSubject = null;
        }
    }

    protected void onUserLocallyChanged(DataChangedEvent<User> e) {

        HashMap<String, Object> postValues = new HashMap<String, Object>();

        // Only color is written; updateChildren patches that child and leaves the rest of the node
        // intact.
        postValues.put("color", e.getCurrent().color);

        m_query.updateChildren(postValues);

    }

    protected void onUserRemotelyChanged(User user, User data) {

        m_store.off(this);

        boolean updated = false;

        if (data == null) {

            // Missing node: the default is written, yet stored now so connect completes; the
            // write's own snapshot later returns here with data.
            m_query.setValue(user);

        } else {

            // A color change counts as an update only once the store holds data; the first load
            // takes the set path.
            if (m_store.hasData()) {
                if (!user.color.equalsIgnoreCase(data.color)) {
                    updated = true;
                }
            }

            // Only key and color are taken from the remote record, into the same local instance.
            user.uid = data.key;
            user.key = data.key;
            user.color = data.color;
        }

        if (updated) {
            m_store.update();
        } else {
            m_store.set(user);
        }

        m_store.on(DataChangedEvent.class, this).subscribe(e -> onUserLocallyChanged(e));
        dispatchConnected();
    }
}
