/*
 * Builds a ScheduleConfig from JSON, copying two airing strings and decoding an optional blocks
 * array into the TimeBlock map.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.ScheduleConfig;
import com.cybero.time.data.decoders.TimeBlockListJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class ScheduleConfigJSONDecoder extends AbstractJSONDecoder<ScheduleConfig>{

    public ScheduleConfig decode(JSONObject json) throws RuntimeException {
        try {
            ScheduleConfig data = new ScheduleConfig();

            data.blockAirings = json.optString("blockAirings");
            // Without a blocks key, the empty map from the constructor stays. If the key is
            // present but is not an array, getJSONArray throws and the whole decode fails.
            if(json.has("blocks")) data.blocks = new TimeBlockListJSONDecoder().decode(json.getJSONArray("blocks"));
            data.showAirings = json.optString("showAirings");

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
