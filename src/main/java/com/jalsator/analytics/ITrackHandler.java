package com.jalsator.analytics;

/**
 * Handles the tracks a tracker routes to it.
 */
public interface ITrackHandler
{
    void track(ITrack track);
}
