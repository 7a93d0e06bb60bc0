package com.jalsator.data;

import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.events.RxBus;

/**
 * Holds one value and posts a DataChangedEvent on this bus when it changes.
 */
public class DataStore<T> extends RxBus
{
    protected T m_data;

    public DataStore()
    {
    }

    public DataStore(T data)
    {
        m_data = data;
    }

    public boolean hasData()
    {
        return m_data != null;
    }

    public T get()
    {
        return m_data;
    }

    /**
     * Stores the value; posts DataChangedEvent(value, previous) unless the value equals the one
     * held. Returns this store.
     */
    public DataStore<T> set(T data)
    {
        T previous = m_data;
        m_data = data;

        if (previous == null ? data != null : !previous.equals(data)) {
            post(new DataChangedEvent<>(data, previous));
        }

        return this;
    }

    /**
     * Removes the value; posts DataChangedEvent(null, previous) when there was one.
     */
    public void clear()
    {
        set(null);
    }

    /**
     * Announces that the held value was changed in place: posts DataChangedEvent(value, value).
     */
    public void update()
    {
        post(new DataChangedEvent<>(m_data, m_data));
    }
}
