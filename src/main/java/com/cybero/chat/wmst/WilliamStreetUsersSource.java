/*
 * Holds one DataStore of string sets, created in the constructor and returned by store() every
 * time.
 */
package com.cybero.chat.wmst;

import com.jalsator.data.DataStore;

import java.util.HashSet;

public class WilliamStreetUsersSource
{
    protected DataStore<HashSet<String>> m_store;

    public WilliamStreetUsersSource()
    {
        m_store = new DataStore<>();
    }

    public DataStore<HashSet<String>> store()
    {
        return m_store;
    }
}
