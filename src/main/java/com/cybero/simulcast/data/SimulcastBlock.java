package com.cybero.simulcast.data;

import com.jalsator.time.TimeBlock;

/**
 * The daily window of one simulcast feed (config simulcast.east / west). ID is the feed's stream
 * slug (the simulcast video's id); scheduleId names the feed in the current show service.
 */
public class SimulcastBlock extends TimeBlock
{
    public String scheduleId;
}
