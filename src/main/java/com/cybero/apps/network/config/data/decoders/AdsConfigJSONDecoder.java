/*
 * Builds an AdsConfig from JSON by handing its freewheel and google objects to their own decoders.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.AdsConfig;
import com.jalsator.ads.freewheel.FreeWheelConfigJSONDecoder;
import com.jalsator.ads.google.config.GoogleAdConfigJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class AdsConfigJSONDecoder extends AbstractJSONDecoder<AdsConfig> {
    public AdsConfig decode(JSONObject json) throws RuntimeException {
        try {
            AdsConfig data = new AdsConfig();

            // getJSONObject throws when a key is missing or is not an object, so both sections are
            // required. Any failure is rethrown as a RuntimeException that keeps only the message.
            data.freewheel = new FreeWheelConfigJSONDecoder().decode(json.getJSONObject("freewheel"));
            data.google = new GoogleAdConfigJSONDecoder().decode(json.getJSONObject("google"));

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
