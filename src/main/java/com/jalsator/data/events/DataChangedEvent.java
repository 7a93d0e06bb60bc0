package com.jalsator.data.events;

/**
 * Posted when a store's value is set, cleared or updated in place.
 */
public class DataChangedEvent<T>
{
    public final T current;
    public final T previous;

    public DataChangedEvent(T current, T previous)
    {
        this.current = current;
        this.previous = previous;
    }

    public T getCurrent()
    {
        return current;
    }

    public T getPrevious()
    {
        return previous;
    }
}
