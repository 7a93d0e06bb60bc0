package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.VideoPlaybackConfig;
import com.jalsator.json.IJSONObjectDecoder;
import com.jalsator.json.JSONPlatformValueSelector;
import com.jalsator.net.StringDecoder;

import org.json.JSONObject;

public class VideoPlaybackConfigDecoder implements IJSONObjectDecoder<VideoPlaybackConfig>
{
    /**
     * Picks the value of this device's platform when a URL is given per platform. Configurator sets
     * it for the screen type before the config is decoded.
     */
    public static JSONPlatformValueSelector<String> defaultValueSelector = new JSONPlatformValueSelector<>(new StringDecoder());

    /**
     * A missing playback section gives empty settings.
     */
    public VideoPlaybackConfig decode(JSONObject object) throws Throwable
    {
        VideoPlaybackConfig config = new VideoPlaybackConfig();

        if (object != null)
        {
            config.assets = defaultValueSelector.decode(object.opt("assets"));
            config.token = defaultValueSelector.decode(object.opt("token"));
        }

        return config;
    }
}
