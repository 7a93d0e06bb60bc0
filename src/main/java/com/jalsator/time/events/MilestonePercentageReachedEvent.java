package com.jalsator.time.events;

/**
 * The position passed the given percentage of the duration.
 */
public class MilestonePercentageReachedEvent
{
    public final int percentage;

    public MilestonePercentageReachedEvent(int percentage)
    {
        this.percentage = percentage;
    }
}
