package com.cybero.apps.network.config.data.decoders;

import com.cybero.videos.data.VideoBitrateRange;
import com.jalsator.json.AbstractJSONDecoder;

import org.json.JSONObject;

/**
 * One quality choice: its label and the bitrates (bits per second, both inclusive) it covers.
 */
public class VideoBitrateRangeDecoder extends AbstractJSONDecoder<VideoBitrateRange>
{
    @Override
    public VideoBitrateRange decode(JSONObject object) throws Throwable
    {
        return new VideoBitrateRange(object.getString("label"), object.optInt("max"), object.optInt("min"));
    }
}
