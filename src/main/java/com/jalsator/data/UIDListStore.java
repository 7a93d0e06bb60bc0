package com.jalsator.data;

import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.data.events.ItemChangedEvent;
import com.jalsator.data.events.ItemRemovedEvent;
import com.jalsator.events.RxBus;
import com.jalsator.interfaces.IIdentifiable;

import java.util.ArrayList;

/**
 * An ordered list of items that are unique by ID. Changes are posted on this bus: replacing the
 * whole list or clearing it posts a DataChangedEvent with the new and the previous list; adding,
 * removing or replacing one item posts an ItemAddedEvent, ItemRemovedEvent or ItemChangedEvent
 * with the item's position.
 */
public class UIDListStore<T extends IIdentifiable> extends RxBus
{
    protected ArrayList<T> m_items = new ArrayList<>();

    public int size()
    {
        return m_items.size();
    }

    public T get(int index)
    {
        return m_items.get(index);
    }

    /**
     * The item with the ID, or null.
     */
    public T get(String id)
    {
        int index = indexOf(id);
        return index < 0 ? null : m_items.get(index);
    }

    public boolean has(T item)
    {
        return item != null && indexOf(item.getID()) >= 0;
    }

    public boolean has(String id)
    {
        return indexOf(id) >= 0;
    }

    /**
     * A copy of the items, in order.
     */
    public ArrayList<T> toArrayList()
    {
        return new ArrayList<>(m_items);
    }

    /**
     * Replaces all items with the given ones (null gives an empty list); later duplicates of an ID
     * are dropped.
     */
    public void set(ArrayList<T> items)
    {
        ArrayList<T> previous = m_items;
        m_items = new ArrayList<>();

        if (items != null) {
            for (T item : items) {
                if (indexOf(item.getID()) < 0) m_items.add(item);
            }
        }

        post(new DataChangedEvent<>(toArrayList(), previous));
    }

    /**
     * Replaces the item with the same ID, or adds the item at the end when there is none.
     */
    public void set(T item)
    {
        int index = indexOf(item.getID());

        if (index < 0) {
            add(item);
            return;
        }

        T previous = m_items.set(index, item);
        post(new ItemChangedEvent<>(item, previous, index));
    }

    /**
     * Adds the item at the end unless an item with its ID is already held.
     */
    public void add(T item)
    {
        if (indexOf(item.getID()) >= 0) return;

        m_items.add(item);
        post(new ItemAddedEvent<>(item, m_items.size() - 1));
    }

    /**
     * Adds the item at the index unless an item with its ID is already held.
     */
    public void add(int index, T item)
    {
        if (indexOf(item.getID()) >= 0) return;

        m_items.add(index, item);
        post(new ItemAddedEvent<>(item, index));
    }

    /**
     * Removes the item with the same ID as the given one.
     */
    public void remove(T item)
    {
        if (item != null) remove(item.getID());
    }

    /**
     * Removes the item with the ID, if held.
     */
    public void remove(String id)
    {
        int index = indexOf(id);
        if (index < 0) return;

        T removed = m_items.remove(index);
        post(new ItemRemovedEvent<>(removed, index));
    }

    public void clear()
    {
        set((ArrayList<T>) null);
    }

    protected int indexOf(String id)
    {
        for (int i = 0; i < m_items.size(); i++) {
            String itemID = m_items.get(i).getID();
            if (itemID == null ? id == null : itemID.equals(id)) return i;
        }

        return -1;
    }
}
