/*
 * Holds three stream strings, all null until StreamsConfigDecoder fills them.
 */
package com.cybero.apps.network.config.data;

public class StreamsConfig
{
    public String archives;
    public String navigation;
    public String marathons;
}
