package com.jalsator.dependencies.google.cast.media;

import com.google.android.gms.cast.CastDevice;

/**
 * Media can (available) or can no longer be sent to a cast device; device is the one connected,
 * or null.
 */
public class CastMediaAvailabilityChangedEvent
{
    public final boolean available;
    public final CastDevice device;

    public CastMediaAvailabilityChangedEvent(boolean available, CastDevice device)
    {
        this.available = available;
        this.device = device;
    }
}
