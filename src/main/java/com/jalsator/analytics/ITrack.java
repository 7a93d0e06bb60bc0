package com.jalsator.analytics;

/**
 * A tracking event. Trackers and handlers choose what to do with it by its ID.
 */
public interface ITrack
{
    String getID();

    /**
     * The same ID as getID.
     */
    default String getId()
    {
        return getID();
    }
}
