package com.jalsator.ads.simple.config;

import com.jalsator.ads.simple.data.SimpleAdPlacements;

/**
 * House-ad configuration. Starts with no placements.
 */
public class SimpleAdConfig
{
    public SimpleAdPlacements placements = new SimpleAdPlacements();
}
