package com.cybero.apps.network.ads;

/**
 * The app's ad placements. The config keys its placements by the lowercased name.
 */
public enum AdPlacement
{
    CHANNELS_LIST
}
