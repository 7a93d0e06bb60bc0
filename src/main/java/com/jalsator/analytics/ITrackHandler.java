package com.jalsator.analytics;

/**
 * Sends a track on to an analytics service.
 */
public interface ITrackHandler
{
    void track(ITrack track);
}
