package com.jalsator.time;

/**
 * A clock that runs at a fixed offset from the device clock, e.g. to follow a server's time.
 */
public class Clock
{
    protected final long m_offset;

    /**
     * The device's own time.
     */
    public Clock()
    {
        this(0);
    }

    /**
     * @param offset milliseconds added to the device time
     */
    public Clock(long offset)
    {
        m_offset = offset;
    }

    /**
     * The current time of this clock, in milliseconds since the epoch.
     */
    public long getTime()
    {
        return System.currentTimeMillis() + m_offset;
    }
}
