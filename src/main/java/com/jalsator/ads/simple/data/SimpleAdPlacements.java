package com.jalsator.ads.simple.data;

import java.util.HashMap;

/**
 * House ads by placement name (the lowercased name of the placement).
 */
public class SimpleAdPlacements
{
    public HashMap<String, SimpleAd> ads = new HashMap<>();
}
