package com.jalsator.events;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event bus. Each on() call registers a listener for one event type under a tag and returns the
 * stream of events of that type (subclasses included) posted afterwards. Events are delivered
 * synchronously, on the posting thread, in registration order. off() completes the matching
 * streams and forgets them.
 */
public class RxBus implements IRxBus
{
    protected final List<Listener> m_listeners = new CopyOnWriteArrayList<>();

    @Override
    public <T> Observable<T> on(Class<T> type, Object tag)
    {
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        m_listeners.add(new Listener(type, tag, subject));
        return subject.hide();
    }

    /**
     * @param backpressureStrategy the ordinal of the io.reactivex.rxjava3.core.BackpressureStrategy
     *                             applied to the stream
     */
    @Override
    public <T> Observable<T> on(Class<T> type, Object tag, int backpressureStrategy)
    {
        return on(type, tag)
                .toFlowable(BackpressureStrategy.values()[backpressureStrategy])
                .toObservable();
    }

    /**
     * Delivers the event to every listener whose type it is an instance of. A null event is
     * ignored.
     */
    @SuppressWarnings("unchecked")
    public void post(Object event)
    {
        if (event == null) return;

        for (Listener listener : m_listeners) {
            if (listener.type.isInstance(event)) {
                ((Subject<Object>) listener.subject).onNext(event);
            }
        }
    }

    @Override
    public <T> void off(Class<T> type, Object tag)
    {
        remove(type, tag, true, true);
    }

    @Override
    public void off(Object tag)
    {
        remove(null, tag, false, true);
    }

    @Override
    public <T> void off(Class<T> type)
    {
        remove(type, null, true, false);
    }

    @Override
    public void off()
    {
        remove(null, null, false, false);
    }

    /**
     * Removes the listeners matching the type and/or tag (tags compare by identity) and completes
     * their streams.
     */
    protected void remove(Class<?> type, Object tag, boolean matchType, boolean matchTag)
    {
        List<Listener> removed = new ArrayList<>();

        for (Listener listener : m_listeners) {
            if ((!matchType || listener.type == type) && (!matchTag || listener.tag == tag)) {
                removed.add(listener);
            }
        }

        m_listeners.removeAll(removed);

        for (Listener listener : removed) {
            listener.subject.onComplete();
        }
    }

    protected static class Listener
    {
        public final Class<?> type;
        public final Object tag;
        public final Subject<?> subject;

        public Listener(Class<?> type, Object tag, Subject<?> subject)
        {
            this.type = type;
            this.tag = tag;
            this.subject = subject;
        }
    }
}
