/*
 * Plain holder for a chat resource URL and its refresh value.
 */
package com.cybero.apps.network.config.data;

public class ChatResourcesConfig {
    public String url;
    public long refresh;
}
