/*
 * Polls GetLiveNotificationService and keeps the latest accepted LiveNotification in a DataStore.
 * connect starts a load, and every load result, success or failure, goes through
 * dispatchConnected. That method completes the pending PublishProcessor on the first round and
 * restarts the timer, whose completion triggers the next load while connected. update accepts a
 * notification only when its timestamp is newer than the last one seen and the video changed, a
 * stream started or a stream ended.
 */
package com.cybero.streams.live

import com.cybero.streams.data.LiveNotification
import com.cybero.streams.services.GetLiveNotificationService
import com.jalsator.data.DataStore
import com.jalsator.events.RxBus
import com.jalsator.time.Timer
import com.jalsator.time.events.TimerCompletedEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Calls and manages the live notification service
 */
class LiveNotificationSource(private val notificationService: GetLiveNotificationService) : RxBus() {

    companion object {
        /**
         * Poll delay in milliseconds: 10 * 1000 = 10000, ten seconds.
         */
        private const val REFRESH_INTERVAL = 10 * 1000L
    }

    private var _connected :Boolean = false
    private var _store :DataStore<LiveNotification> = DataStore()
    private val updateTimer = Timer(REFRESH_INTERVAL, 1)

    val isConnected :Boolean get() = _connected
    val store :DataStore<LiveNotification> get() = _store

    private var connectedSubject :PublishProcessor<DataStore<LiveNotification>>? = null
    private var lastTimestamp :Long = 0
    private var initialized = false

    init {
        updateTimer.on(TimerCompletedEvent::class.java, this)
        .subscribe {
            load()
        }
    }

    fun disconnect() {
        setConnected(false)
    }

    fun connect() :Observable<DataStore<LiveNotification>> {
        // When setConnected yields no pending first-load stream, callers get the current store at
        // once.
        return setConnected(true) ?: Observable.just(store)
    }

    /* internal methods */
    private fun dispatchConnected() {
        val connectedTmp = connectedSubject
        // Cleared before emitting so later connects return the store directly; initialized then
        // stops a new subject being created.
        connectedSubject = null
        initialized = true

        //dispatch
        connectedTmp?.run {
            onNext(store)
            onComplete()
        }

        //start timer
        if(isConnected) {
            updateTimer.reset()
            updateTimer.start()
        }
    }

    /**
     * Makes a call to retrieve the live notification
     */
    private fun load() {
        notificationService.execute()
            .flatMap { update(it) }
            .subscribe(
                    { dispatchConnected() },
                    { dispatchConnected() }
            )
    }

    private fun setConnected(pValue :Boolean) :Observable<DataStore<LiveNotification>>? {
        //fetch subject if necessary
        var subject = connectedSubject?.toObservable()

        if(pValue != _connected) {
            //set value
            _connected = pValue
            // Reset so the first notification after any connect or disconnect counts as newer.
            lastTimestamp = 0

            //reset timer
            updateTimer.reset()

            //connect to server
            if(pValue) {

                //subject
                if(!initialized && connectedSubject == null) {
                    val subject_tmp = PublishProcessor.create<DataStore<LiveNotification>>()
                    connectedSubject = subject_tmp
                    subject = subject_tmp.toObservable()
                }

                load()
            }
        }

        return subject
    }

    private fun update(pValue :LiveNotification) :Observable<Boolean> {
        //parse new values
        val date = pValue.date
        // A missing date gives 0, which is never greater than lastTimestamp, so dateless
        // notifications are ignored.
        val timestamp = date?.timeInMillis ?: 0
        val video = pValue.video
        var updated = false

        //compare
        val currentNotification = store.get()
        val currentVideo = currentNotification?.video

        //compare timestamp
        val newDate = timestamp > lastTimestamp

        //live stream has changed
        if(newDate && (video != null && currentVideo != null)) {
            val videoChanged =  video?.collectionID != currentVideo?.collectionID ||
                                pValue.title != currentNotification?.title ||
                                video?.mediaID != currentVideo?.mediaID ||
                                pValue.pip != currentNotification?.pip

            if(videoChanged && newDate) {
                updated = true
            }
        }
        //live stream has started
        else if(newDate && (video != null || currentVideo != null)) {
            updated = true
        }

        //update
        if(updated) store.set(pValue)

        //update timestamp
        if(newDate) lastTimestamp = timestamp

        // Always emits true, so the flatMap in load always reaches dispatchConnected.
        return Observable.just(true)
    }
}
