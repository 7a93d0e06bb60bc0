package com.jalsator.time.events;

/**
 * The position passed the next multiple of interval; position is that milestone.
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
