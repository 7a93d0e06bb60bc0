/*
 * Builds a GamesConfig from JSON, passing the raw dataURL value through an IJSONValueSelector that
 * can be swapped per instance or for the whole process.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.GamesConfig;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.IJSONValueSelector;
import com.jalsator.net.json.JSONPlatformValueSelector;

import org.json.JSONObject;

public class GamesConfigJSONDecoder extends AbstractJSONDecoder<GamesConfig>{
    /**
     * A shared default, read by the no-argument constructor at construction time; reassigning it
     * later does not change decoders that were already built.
     */
    public static IJSONValueSelector defaultValueSelector = new JSONPlatformValueSelector();
    protected IJSONValueSelector m_valueSelector;

    public GamesConfigJSONDecoder() {
        m_valueSelector = GamesConfigJSONDecoder.defaultValueSelector;
    }
    public GamesConfigJSONDecoder(IJSONValueSelector valueSelector) {
        m_valueSelector = valueSelector;
    }

    public GamesConfig decode(JSONObject json) throws RuntimeException {
        try {
            GamesConfig data = new GamesConfig();

            // get throws when dataURL is missing, and the cast fails if the selector returns
            // something other than a String; both cases surface as a RuntimeException.
            data.dataURL = (String)m_valueSelector.get(json.get("dataURL"));

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
