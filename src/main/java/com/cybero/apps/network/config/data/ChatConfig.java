/*
 * Plain holder for chat settings, filled by ChatConfigDecoder.
 */
package com.cybero.apps.network.config.data;

import com.cybero.chat.config.data.RateLimit;

public class ChatConfig {
    public ChatResourcesConfig resources;
    public String emojis;
    public String users;
    public RateLimit rateLimit;
}
