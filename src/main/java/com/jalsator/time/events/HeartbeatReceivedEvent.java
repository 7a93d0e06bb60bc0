package com.jalsator.time.events;

/**
 * Posted by a Heartbeat each time its interval of running time has passed.
 */
public class HeartbeatReceivedEvent
{
    /**
     * The heartbeat interval, in milliseconds.
     */
    public final long interval;

    /**
     * The running time since the heartbeat was reset, in milliseconds.
     */
    public final long totalTimeElapsed;

    public HeartbeatReceivedEvent(long interval, long totalTimeElapsed)
    {
        this.interval = interval;
        this.totalTimeElapsed = totalTimeElapsed;
    }
}
