package com.jalsator.data.events;

/**
 * Posted when an item is removed from a list store.
 *
 * @param <T> the item type
 * @param <K> the type of the position the item had in the list
 */
public class ItemRemovedEvent<T, K>
{
    public final T data;
    public final K index;

    public ItemRemovedEvent(T data, K index)
    {
        this.data = data;
        this.index = index;
    }
}
