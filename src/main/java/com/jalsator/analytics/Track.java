package com.jalsator.analytics;

import java.util.Hashtable;

/**
 * A track that carries its data as key/value pairs. Hashtable rejects null keys and values, so
 * optional values are left out rather than stored as null.
 */
public class Track extends Hashtable<String, Object> implements ITrack
{
    protected String ID;

    public Track()
    {
    }

    public Track(String id)
    {
        ID = id;
    }

    @Override
    public String getID()
    {
        return ID;
    }
}
