package com.jalsator.time.events;

/**
 * A heartbeat fired: interval is its period and totalTimeElapsed the time counted since it was
 * last reset, both in milliseconds.
 */
public class HeartbeatReceivedEvent
{
    public final long interval;
    public final long totalTimeElapsed;

    public HeartbeatReceivedEvent(long interval, long totalTimeElapsed)
    {
        this.interval = interval;
        this.totalTimeElapsed = totalTimeElapsed;
    }
}
