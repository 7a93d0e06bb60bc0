package com.jalsator.dependencies.google.ads.config;

import com.jalsator.ads.common.data.AdTarget;

import java.util.HashMap;

/**
 * Display ad placements by placement name (the lowercased name of the placement).
 */
public class GoogleAdPlacements
{
    public HashMap<String, AdTarget> display = new HashMap<>();
}
