/*
 * Loads the users of one channel through UsersService into a single store that callers keep a
 * reference to. connect cancels any earlier load, clears the store and starts a new load. The
 * result reaches callers through a ReplayProcessor, so a subscriber arriving after the load
 * finished still gets the store. Changing to a different channel ID disconnects first, and
 * disconnect empties the store.
 */
package com.cybero.chat.channel.users;

import com.cybero.account.data.User;
import com.jalsator.data.UIDListStore;
import com.jalsator.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.ReplayProcessor;

import java.util.ArrayList;

public class UsersSource
{

    //////////////////////////////////////////////////////////////////
    // VARIABLES
    //////////////////////////////////////////////////////////////////

    protected String m_channelID;
    protected Disposable m_connectDisposable;
    /**
     * Non-null only while a load is pending; the completion callbacks read it to tell whether
     * anyone is still waiting.
     */
    protected ReplayProcessor<UIDListStore<User>> m_connectProcessor;
    protected UsersService m_service;
    protected UIDListStore<User> m_store;


    //////////////////////////////////////////////////////////////////
    // LIFECYCLE
    //////////////////////////////////////////////////////////////////

    public UsersSource(UsersService service)
    {
        super();
        m_service = service;
        m_store = new UIDListStore<>();
    }


    //////////////////////////////////////////////////////////////////
    // METHODS
    //////////////////////////////////////////////////////////////////

    public UsersSource setChannelID(String channelID)
    {
        // IDs differing only in case count as the same channel, so the current data is kept.
        if (!StringUtil.equalsIgnoreCase(channelID, m_channelID))
        {
            disconnect();
            m_channelID = channelID;
        }

        return this;
    }

    public UIDListStore<User> store()
    {
        return m_store;
    }

    public Observable<UIDListStore<User>> connect()
    {
        //NOTE: disconnect clears the current processor, so we need to have a reference to it
        ReplayProcessor<UIDListStore<User>> connectProcessor = m_connectProcessor;

        //disconnect
        disconnect();

        //has channel ID
        if (m_channelID != null)
        {
            //create
            connectProcessor = ReplayProcessor.create();
            m_connectProcessor = connectProcessor;

            //load
            m_connectDisposable = m_service.execute(m_channelID)
                                           .doOnNext(users -> m_store.set(users))
                                           .subscribe(this::onUsersLoadSucceeded, this::onUsersLoadFailed);
        }

        //return "connect"
        return connectProcessor == null ? Observable.just(m_store) : connectProcessor.toObservable();
    }

    public void disconnect()
    {
        Disposable connectDisposable = m_connectDisposable;

        //clear
        m_connectProcessor = null;

        //has pending
        if (connectDisposable != null)
        {
            connectDisposable.dispose();
            m_connectDisposable = null;
        }

        // Every disconnect, including the one at the start of connect, leaves the store empty.
        m_store.clear();
    }

    protected void onUsersLoadFailed(Throwable error)
    {
        ReplayProcessor<UIDListStore<User>> connectProcessor = m_connectProcessor;

        //clear
        m_connectDisposable = null;
        // Both fields are cleared before notifying, so the source is idle by the time subscribers
        // react to the error.
        m_connectProcessor = null;

        //still pending
        if (connectProcessor != null)
        {
            //send error
            connectProcessor.onError(error);
        }
    }

    protected void onUsersLoadSucceeded(ArrayList<User> result)
    {
        ReplayProcessor<UIDListStore<User>> connectProcessor = m_connectProcessor;

        //update
        m_store.set(result);

        //clear
        m_connectDisposable = null;
        m_connectProcessor = null;

        //still pending
        if (connectProcessor != null)
        {
            //send event
            connectProcessor.onNext(m_store);
            // Completing after the single value lets replayed subscribers finish too.
            connectProcessor.onComplete();
        }
    }

}
