package com.cybero.apps.network.config.data;

import com.cybero.simulcast.data.SimulcastBlock;

/**
 * The east and west simulcast feeds stay null when the config has none; current is the URL of the
 * show on air.
 */
public class SimulcastConfig
{
    public SimulcastBlock east;
    public SimulcastBlock west;
    public String current;
}
