package com.jalsator.time.events;

/**
 * Posted when playback reaches one of the milestone percentages.
 */
public class MilestonePercentageReachedEvent
{
    public final int percentage;

    public MilestonePercentageReachedEvent(int percentage)
    {
        this.percentage = percentage;
    }
}
