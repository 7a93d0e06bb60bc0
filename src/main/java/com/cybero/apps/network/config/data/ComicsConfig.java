/*
 * Holds the comics manifest, which ConfigDecoder reads through its platform selector.
 */
package com.cybero.apps.network.config.data;

public class ComicsConfig
{
    public String manifest;
}
