/*
 * Holds the cast settings; googlecast starts as an empty object until a decoder replaces it.
 */
package com.cybero.apps.network.config.data;

import com.jalsator.dependencies.google.cast.config.GoogleCastConfig;

public class CastConfig
{
    public GoogleCastConfig googlecast = new GoogleCastConfig();
}
