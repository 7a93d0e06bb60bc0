package com.valdano.cast.google;

/**
 * A text track of a MediaCast; setSubType returns the track so it can be built in one expression.
 */
public class Track
{
    public TextTrackType subType;

    public Track setSubType(TextTrackType value)
    {
        subType = value;

        return this;
    }
}
