package com.jalsator.data.events;

/**
 * Posted when an item is added to a list store.
 *
 * @param <T> the item type
 * @param <K> the type of the item's position in the list
 */
public class ItemAddedEvent<T, K>
{
    public final T data;
    public final K index;

    public ItemAddedEvent(T data, K index)
    {
        this.data = data;
        this.index = index;
    }
}
