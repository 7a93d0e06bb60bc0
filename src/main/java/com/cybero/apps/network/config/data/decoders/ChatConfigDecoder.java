/*
 * Builds a ChatConfig from JSON. It reads emojis and users with optString, which gives empty
 * strings when they are absent, and passes rateLimit and resources to their own decoders.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.ChatConfig;
import com.cybero.chat.config.data.decoders.RateLimitDecoder;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class ChatConfigDecoder implements IJSONObjectDecoder<ChatConfig> {
    @Override
    public ChatConfig decode(JSONObject obj) throws Throwable{
        ChatConfig config = new ChatConfig();
        config.emojis = obj.optString("emojis");
        // Nested objects are passed on as optJSONObject returns them, which is null when the key
        // is missing.
        config.rateLimit = (new RateLimitDecoder()).decode(obj.optJSONObject("rateLimit"));
        config.resources = (new ChatResourcesConfigDecoder()).decode(obj.optJSONObject("resources"));
        config.users = obj.optString("users");
        return config;
    }
}
