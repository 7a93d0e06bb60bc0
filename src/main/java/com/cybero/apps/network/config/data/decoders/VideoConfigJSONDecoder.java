/*
 * Builds a VideoConfig from JSON, handing the cvp and tve objects to their own decoders and
 * copying the data URL.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.VideoConfig;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.valdano.tve.TVEConfigJSONDecoder;
import com.valdano.video.cvp.CVPConfigJSONDecoder;

import org.json.JSONObject;

public class VideoConfigJSONDecoder extends AbstractJSONDecoder<VideoConfig> {
    public VideoConfig decode(JSONObject json) throws RuntimeException {
        try {
            VideoConfig data = new VideoConfig();

            // cvp and tve are required: getJSONObject throws if either is missing, and the error
            // is rethrown as a RuntimeException carrying only its message.
            data.cvp = new CVPConfigJSONDecoder().decode(json.getJSONObject("cvp"));
            data.dataURL = json.optString("dataURL");
            data.tve = new TVEConfigJSONDecoder().decode(json.getJSONObject("tve"));

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

}
