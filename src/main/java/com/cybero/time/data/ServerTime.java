package com.cybero.time.data;

/**
 * The server clock in milliseconds, and how far it is ahead of the local clock (negative when
 * behind).
 */
public class ServerTime
{
    public long time;
    public long offset;
}
