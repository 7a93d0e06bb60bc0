/*
 * Carries the east and west simulcast time blocks, with flags telling whether each block's active
 * state changed.
 */
package com.cybero.broadcasts.events;

import com.jalsator.time.TimeBlock;

public class SimulcastStateEvent
{
    public boolean active;
    public boolean activeChanged;

    public boolean eastActiveChanged;
    public TimeBlock eastBlock;

    public boolean westActiveChanged;
    public TimeBlock westBlock;

    public SimulcastStateEvent()
    {

    }

    public SimulcastStateEvent(boolean p_eastActiveChanged, TimeBlock p_eastBlock, boolean p_westActiveChanged, TimeBlock p_westBlock)
    {
        // active holds when either block's isWithin is true, and activeChanged holds when either
        // side changed. Both blocks must be non-null.
        active = p_eastBlock.isWithin() || p_westBlock.isWithin();
        activeChanged = p_eastActiveChanged || p_westActiveChanged;
        eastActiveChanged = p_eastActiveChanged;
        eastBlock = p_eastBlock;
        westActiveChanged = p_westActiveChanged;
        westBlock = p_westBlock;
    }
}
