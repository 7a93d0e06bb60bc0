/*
 * Connects to one chat channel in a Firebase Realtime Database and keeps its recent messages in a
 * UIDListStore. connect builds a query for messages within the age limit, capped at the count
 * limit, and loads it once with a value listener. onDataLoaded fills the store, emits it on the
 * Observable returned by connect, then switches to a child listener that appends newly added
 * messages. add writes a message under a fresh push key through a separate write manager, and only
 * while connected; disconnect detaches listeners, clears the store and resets the query state so
 * connect can choose another channel.
 */
package com.cybero.chat.channel.messages;

import android.text.TextUtils;

import com.jalsator.data.DataStore;
import com.jalsator.data.UIDListStore;
import com.jalsator.dependencies.firebase.FirebaseDatabaseManager;
import com.jalsator.time.Clock;
import com.jalsator.utils.StringUtil;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageSource {

    // region Constants

    protected static final int k_DEFAULT_MAX_MESSAGE_AGE;
    protected static final int k_DEFAULT_MAX_MESSAGE_COUNT;

    static {
        // Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
        k_DEFAULT_MAX_MESSAGE_AGE = 5 * 60 * 1000;
        k_DEFAULT_MAX_MESSAGE_COUNT = 350;
    }

    // endregion

    // region Variables

    protected String m_channelID;
    /**
     * Reads go through m_dbGetMgr and writes through m_dbPushMgr, both under the path
     * messages/<channel id>.
     */
    protected FirebaseDatabaseManager m_dbGetMgr;
    protected FirebaseDatabaseManager m_dbPushMgr;
    /**
     * Non-null from connect until disconnect; isConnected tests it.
     */
    protected Query m_getQuery;
    protected DataStore<Clock> m_clock;
    protected long m_maxMessageAge;
    protected int m_maxMessageCount;
    protected UIDListStore<Message> m_store;

    /**
     * Pending result of connect, cleared once the load succeeds, fails or is disconnected.
     */
    protected PublishProcessor<UIDListStore<Message>> m_connectSubject;
    protected Query m_pushQuery;
    protected ChildEventListener m_changeListener;
    protected ValueEventListener m_fetchListener;

    // endregion

    // region Constructor

    public MessageSource(
        FirebaseDatabaseManager dbGetMgr,
        FirebaseDatabaseManager dbPushMgr
    ){
        m_dbGetMgr = dbGetMgr;
        m_dbPushMgr = dbPushMgr;
        m_clock = new DataStore<>(new Clock());
        m_maxMessageAge = k_DEFAULT_MAX_MESSAGE_AGE;
        m_maxMessageCount = k_DEFAULT_MAX_MESSAGE_COUNT;
        m_store = new UIDListStore<>();
    }

    // endregion

    // region Public Methods

    public boolean isConnected(){
        // True as soon as a query exists, even before its first load completes.
        return m_getQuery != null;
    }

    public MessageSource setClock(DataStore<Clock> clock){
        m_clock = clock;

        return this;
    }

    public MessageSource setMaxMessageAge(long maxMessageAge){
        m_maxMessageAge = maxMessageAge;

        return this;
    }

    public MessageSource setMaxMessageCount(int maxMessageCount){
        m_maxMessageCount = maxMessageCount;

        return this;
    }

    public UIDListStore<Message> store(){
        return m_store;
    }

    public void add(Message message){
        // Messages sent while disconnected are dropped.
        if (!isConnected()){ return; }

        // The key is generated from the read reference, and the write then goes through the push
        // manager under that key.
        String messageKey = m_getQuery.getRef().push().getKey();
        HashMap<String, Object> m = new HashMap<>();

        m.put("body", message.body);
        m.put("color", TextUtils.isEmpty(message.color) ? "RED" : message.color);
        // The server fills in the timestamp, so createdAt ordering and the age window rest on
        // server time.
        m.put("createdAt", ServerValue.TIMESTAMP);
        m.put("referrer", message.referrer);
        m.put("username", message.username);
        m.put("uid", message.uid);

        // Built lazily and kept until disconnect clears it. The store is not touched here; the
        // message reaches it through the change listener if it falls within the query window.
        if (m_pushQuery == null){
            m_pushQuery = m_dbPushMgr.getReference()
                .child("messages/${CHANNEL_ID}".replace("${CHANNEL_ID}", m_channelID));
        }

        m_pushQuery.getRef().child(messageKey).setValue(m);
    }

    public Observable<UIDListStore<Message>> connect(String channelID){
        // Reconnects only when disconnected or when the channel id differs ignoring case; repeat
        // calls for the current channel return the pending connect or, once loaded, the existing
        // store.
        if (!isConnected() || !StringUtil.equalsIgnoreCase(channelID, m_channelID)){
            disconnect();
            m_channelID = channelID;

            // A null channel id only disconnects, and the cleared store is returned.
            if (m_channelID != null){
                m_connectSubject = PublishProcessor.create();

                try{
                    // Only messages created within m_maxMessageAge of the clock's current time are
                    // fetched, and at most the last m_maxMessageCount of them (350 by default).
                    m_getQuery = m_dbGetMgr.getReference()
                        .child("messages/${CHANNEL_ID}".replace("${CHANNEL_ID}", channelID))
                        .orderByChild("createdAt")
                        .startAt(m_clock.get().getTime() - m_maxMessageAge)
                        .limitToLast(m_maxMessageCount);
                    // Example: a clock at 1,000,000 ms with the default age gives startAt 700,000.
                    m_getQuery.addValueEventListener(createFetchListener());
                }catch (Throwable error){
                    m_connectSubject.onError(error);
                }
            }
        }

        return (m_connectSubject == null) ? Observable.just(m_store) : m_connectSubject.toObservable();
    }

    public void disconnect(){
        if (isConnected()){
            if (m_changeListener != null){
                m_getQuery.removeEventListener(m_changeListener);
                m_changeListener = null;
            }

            if (m_fetchListener != null){
                m_getQuery.removeEventListener(m_fetchListener);
                m_fetchListener = null;
            }

            // Drops the loaded messages so the next channel starts from an empty store.
            m_store.clear();
            PublishProcessor<UIDListStore<Message>> subject = m_connectSubject;
            m_connectSubject = null;
            m_getQuery = null;
            m_pushQuery = null;

            // A connect still waiting for its first load ends here instead of waiting forever.
            if (subject != null) subject.onComplete();
        }
    }

    // endregion

    // region Methods

    protected ChildEventListener createChangeListener(){
        // Handles additions only; edits, removals, moves and cancellations are ignored, so
        // messages stay in the store after leaving the query window.
        return m_changeListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                Message message = decodeMessage(snapshot);

                // Firebase replays existing children when a child listener is attached, so this
                // key-based check skips messages already loaded by onDataLoaded.
                if (!m_store.has(message)){
                    m_store.add(decodeMessage(snapshot));
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {}

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {}

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {}

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        };
    }

    protected ValueEventListener createFetchListener(){
        // Kept in a field so onDataLoaded and dispatchConnectFailed can detach it.
        return m_fetchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                onDataLoaded(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dispatchConnectFailed(databaseError.toException());
            }
        };
    }

    protected Message decodeMessage(DataSnapshot snapshot){
        Message msg = snapshot.getValue(Message.class);
        // key is excluded from mapping, so it comes from the snapshot key; equality and has depend
        // on it.
        msg.key = snapshot.getKey();

        return msg;
    }

    protected void dispatchConnectFailed(Throwable error){
        // Detaches the one-time fetch so it does not fire again after the failure.
        if (m_fetchListener != null && m_getQuery != null){
            m_getQuery.removeEventListener(m_fetchListener);
            m_fetchListener = null;
        }

        if (m_connectSubject != null){
            m_connectSubject.onError(error);
            m_connectSubject = null;
        }
    }

    protected void dispatchConnectSucceeded(){
        if (m_connectSubject != null){
            // Subscribers receive the store and then completion; nulling the subject makes later
            // loads dispatch nothing.
            m_connectSubject.onNext(m_store);
            m_connectSubject.onComplete();
            m_connectSubject = null;
        }
    }

    protected void onDataLoaded(DataSnapshot snapshot){
        ArrayList<Message> list = new ArrayList<>();

        // Children arrive in query order, oldest createdAt first.
        for (DataSnapshot item : snapshot.getChildren()){
            list.add(decodeMessage(item));
        }
        // Filled before dispatch so subscribers see the loaded messages.
        m_store.set(list);
        dispatchConnectSucceeded();
        // The one-time fetch is swapped for a child listener that receives messages added later.
        m_getQuery.removeEventListener(m_fetchListener);
        m_getQuery.addChildEventListener(createChangeListener());
        m_fetchListener = null;
    }

    // endregion
}
