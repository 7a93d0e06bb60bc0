package com.jalsator.dependencies.google.ads.config;

import android.os.Bundle;

/**
 * Google ad configuration: params sent with every ad request, and the placements. Starts empty.
 */
public class GoogleAdConfig
{
    public Bundle params = new Bundle();
    public GoogleAdPlacements placements = new GoogleAdPlacements();
}
