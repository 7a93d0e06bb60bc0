/*
 * Decodes the url and refresh of a chat resources entry into a ChatResourcesConfig.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.ChatResourcesConfig;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class ChatResourcesConfigDecoder implements IJSONObjectDecoder<ChatResourcesConfig> {
    @Override
    public ChatResourcesConfig decode(JSONObject obj) throws Throwable{
        ChatResourcesConfig config = new ChatResourcesConfig();
        config.url = obj.optString("url");
        // refresh is 0 when the key is absent; a missing url likewise becomes an empty string.
        config.refresh = obj.optLong("refresh");
        return config;
    }
}
