package com.jalsator.analytics.common.tracks;

import com.jalsator.analytics.Track;

/**
 * Profiles a named operation, such as a service call: one track when it starts and one when it
 * ends or fails.
 */
public class ProfileTrack extends Track
{
    /**
     * The class name is the track ID.
     */
    public static final String TYPE = ProfileTrack.class.getName();

    public enum State
    {
        STARTED,
        ENDED,
        FAILED
    }

    public final String name;
    public final State state;

    public ProfileTrack(String name, State state)
    {
        super(TYPE);
        this.name = name;
        this.state = state;
    }
}
