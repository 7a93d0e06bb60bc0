package com.jalsator.events;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event bus: post delivers an event to every listener registered for its type (or a supertype).
 * Each listener is kept with its tag, and off completes the matching listeners' observables, which
 * ends their subscriptions.
 */
public class RxBus implements IRxBus
{
    protected static class Listener
    {
        final Class<?> type;
        final Object tag;
        final Subject<Object> subject;

        Listener(Class<?> type, Object tag, Subject<Object> subject)
        {
            this.type = type;
            this.tag = tag;
            this.subject = subject;
        }
    }

    protected final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();

    @Override
    public <T> Observable<T> on(Class<T> type, Object tag)
    {
        Subject<Object> subject = PublishSubject.create().toSerialized();

        m_listeners.add(new Listener(type, tag, subject));

        return subject.cast(type);
    }

    /**
     * Observables carry no backpressure, so the strategy does not change delivery.
     */
    @Override
    public <T> Observable<T> on(Class<T> type, Object tag, int backpressureStrategy)
    {
        return on(type, tag);
    }

    @Override
    public <T> void off(Class<T> type, Object tag)
    {
        for (Listener listener : m_listeners)
            if (listener.type == type && listener.tag == tag)
                remove(listener);
    }

    @Override
    public void off(Object tag)
    {
        for (Listener listener : m_listeners)
            if (listener.tag == tag)
                remove(listener);
    }

    @Override
    public <T> void off(Class<T> type)
    {
        for (Listener listener : m_listeners)
            if (listener.type == type)
                remove(listener);
    }

    @Override
    public void off()
    {
        for (Listener listener : m_listeners)
            remove(listener);
    }

    public void post(Object event)
    {
        for (Listener listener : m_listeners)
            if (listener.type.isInstance(event))
                listener.subject.onNext(event);
    }

    protected void remove(Listener listener)
    {
        m_listeners.remove(listener);
        listener.subject.onComplete();
    }
}
