package com.jalsator.time.events;

/**
 * Posted when playback reaches the next multiple of the milestone interval.
 */
public class MilestonePositionReachedEvent
{
    public final int interval;
    public final int position;

    public MilestonePositionReachedEvent(int interval, int position)
    {
        this.interval = interval;
        this.position = position;
    }
}
