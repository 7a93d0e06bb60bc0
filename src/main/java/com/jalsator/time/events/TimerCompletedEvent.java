package com.jalsator.time.events;

/**
 * Posted when a timer has run its course.
 */
public class TimerCompletedEvent
{
    public TimerCompletedEvent()
    {
    }
}
