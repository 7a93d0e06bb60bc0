package com.jalsator.dependencies.google.cast.config;

/**
 * Borrowed by the config branch so that the config classes compile; the owner's class replaces it.
 * Holds nothing yet.
 */
public class GoogleCastConfig
{
}
