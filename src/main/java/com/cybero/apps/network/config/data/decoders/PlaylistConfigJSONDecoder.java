/*
 * Builds a PlaylistConfig from JSON by copying three string fields.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.PlaylistConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class PlaylistConfigJSONDecoder extends AbstractJSONDecoder<PlaylistConfig>{
    public PlaylistConfig decode(JSONObject json) throws RuntimeException {
        try {
            PlaylistConfig data = new PlaylistConfig();

            // All three fields use optString, so absent keys become empty strings and no key is
            // required.
            data.collectionsURL = json.optString("collectionsURL");
            data.dataURL = json.optString("dataURL");
            data.defaultID = json.optString("defaultID");

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
