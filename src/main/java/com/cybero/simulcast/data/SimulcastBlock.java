package com.cybero.simulcast.data;

import com.jalsator.time.TimeBlock;

/**
 * Borrowed by the config branch (SimulcastConfig.east/west): the daily window of one simulcast feed
 * (ID: its simulcast slug) and scheduleId, the feed's instance in the current show service.
 */
public class SimulcastBlock extends TimeBlock
{
    public String scheduleId;
}
