/*
 * Polls the current notification of one channel through GetChannelNotificationService and keeps
 * the latest one in a DataStore. connect starts polling and returns an observable that emits the
 * store once the first load settles. Each response or error rearms the update timer, whose
 * completion starts the next load. disconnect cancels the request held in m_disposable and
 * completes any pending observable.
 */
package com.cybero.chat.channel.notifications;

import com.jalsator.data.DataStore;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;

public class ChannelNotificationSource {

    /**
     * Ten seconds, in milliseconds, between one response and the next load.
     */
    protected static final int k_REFRESH_DELAY = 10 * 1000;

    protected boolean m_connected;
    protected String m_channelID;
    protected PublishProcessor<DataStore<ChannelNotification>> m_connectedProcessor;
    protected Disposable m_disposable;
    protected long m_lastUpdated;
    protected GetChannelNotificationService m_service;
    protected DataStore<ChannelNotification> m_store;
    protected Timer m_updateTimer;

    public ChannelNotificationSource(GetChannelNotificationService service) {

        super();

        m_service = service;
        m_store = new DataStore<>();

        m_updateTimer = new Timer(k_REFRESH_DELAY, 1);
        // Each timer completion starts a new load; dispatchConnected resets and restarts the timer
        // after every response while connected.
        m_updateTimer.on(TimerCompletedEvent.class, this).subscribe(e -> load());
    }

    public boolean isConnected() {

        return m_connected;
    }

    public DataStore<ChannelNotification> store() {

        return m_store;
    }

    public void disconnect() {

        // The field is cleared before disposing, so a second disconnect finds nothing to cancel.
        Disposable disposable = m_disposable;

        m_disposable = null;

        if(disposable != null && !disposable.isDisposed()) {

            disposable.dispose();
        }

        PublishProcessor<DataStore<ChannelNotification>> processor = m_connectedProcessor;

        m_channelID = null;
        m_connectedProcessor = null;

        setConnected(false);

        if(processor != null) {

            // Completing after clearing state lets callers still waiting on connect finish without
            // receiving a value.
            processor.onComplete();
        }
    }

    public Observable<DataStore<ChannelNotification>> connect(String channelID) {

        // The same channel, compared case-insensitively, keeps the current connection and its
        // pending or finished first load.
        if(!StringUtil.equalsIgnoreCase(channelID, m_channelID)) {

            disconnect();

            m_channelID = channelID;

            setConnected(true);
        }

        // While the first load is pending, callers share its processor; after dispatch, the
        // current store is returned at once.
        return m_connectedProcessor != null ? m_connectedProcessor.toObservable() : Observable.just(m_store);
    }

    protected void setConnected(boolean connected) {

        // Only a real change resets m_lastUpdated and the timer, so repeated calls with the same
        // value do nothing.
        if(connected != m_connected) {

            m_connected = connected;
            // Reset so that, when the store already holds a notification, any response with a
            // positive timestamp counts as newer.
            m_lastUpdated = 0;

            m_updateTimer.reset();

            if(connected) {

                if(m_connectedProcessor == null) {

                    m_connectedProcessor = PublishProcessor.create();
                }

                load();
            }
        }
    }

    protected void setData(ChannelNotificationResponse response) {

        ChannelNotification value = response.notification;
        String key = value != null ? value.key : null;
        boolean update = false;

        // When either side is empty, update only if exactly one side holds a notification: stored
        // data plus a null notification clears the store, and both empty leaves it alone.
        if(value == null || !m_store.hasData()) {

            update = value != null || m_store.hasData();
        } else {

            // When both sides hold a notification, replace it only if the key differs
            // case-insensitively and the response is newer; e.g. with m_lastUpdated 100, a new key
            // at timestamp 90 is ignored.
            update = !StringUtil.equalsIgnoreCase(key, m_store.get().key) && response.timestamp > m_lastUpdated;
        }

        // Always overwritten with this response's timestamp, even when it is lower than the
        // previous one.
        m_lastUpdated = response.timestamp;

        if(update) {

            m_store.set(value);
        }

        // Every response, changed or not, releases a pending connect and rearms polling.
        dispatchConnected();
    }

    protected void dispatchConnected() {

        // Clearing the processor before emitting makes connect return the store directly from now
        // on.
        PublishProcessor<DataStore<ChannelNotification>> subject = m_connectedProcessor;

        m_connectedProcessor = null;

        if(subject != null) {

            subject.onNext(m_store);
            subject.onComplete();
        }

        // After disconnect this branch is skipped, so polling stops.
        if(isConnected()) {

            m_updateTimer.reset();
            m_updateTimer.start();
        }
    }

    protected void load() {

        // An error skips setData but still dispatches, so connect completes with the unchanged
        // store and polling continues.
        m_disposable = m_service.get(m_channelID).subscribe(this::setData, e -> dispatchConnected());
    }
}
