/*
 * Builds a VideoConfig, converting the inactivity value to milliseconds and delegating playback
 * and quality to their own decoders.
 */
package com.cybero.apps.network.config.data.decoders;

import android.content.Context;

import com.cybero.apps.network.config.data.VideoConfig;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class VideoConfigDecoder implements IJSONObjectDecoder<VideoConfig>
{
    protected Context m_context;

    public VideoConfigDecoder(Context context)
    {
        m_context = context;
    }

    public VideoConfig decode(JSONObject object) throws Throwable
    {
        VideoConfig config = new VideoConfig();
        config.featured = object.optString("featured");
        // JSON gives minutes, with 192 as the default; for example, 192 * 1000 * 60 = 11,520,000
        // ms. Because optLong yields a long, the multiplication is done in long and does not
        // overflow int.
        config.inactivity = object.optLong("inactivity", 192) * 1000 * 60;
        // A missing playback object or quality array passes null to the sub-decoder.
        config.playback = new VideoPlaybackConfigDecoder().decode(object.optJSONObject("playback"));
        config.quality = new VideoBitrateRangeDecoder().decode(object.optJSONArray("quality"));


        return config;
    }
}
