package com.jalsator.data.events;

/**
 * Posted when an item of a list store is replaced by one with the same ID.
 *
 * @param <T> the item type
 * @param <K> the type of the item's position in the list
 */
public class ItemChangedEvent<T, K>
{
    public final T current;
    public final T previous;
    public final K index;

    public ItemChangedEvent(T current, T previous, K index)
    {
        this.current = current;
        this.previous = previous;
        this.index = index;
    }
}
