package com.jalsator.dependencies.google.cast.config;

/**
 * The "googlecast" settings of the app config. The code reads none of them: the receiver is fixed
 * by the CastOptionsProvider, because the CastContext exists before the config is loaded.
 */
public class GoogleCastConfig
{
}
