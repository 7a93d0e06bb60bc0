/*
 * Turns a JSON array of objects carrying type and imageURL into a map from type to image URL.
 */
package com.cybero.apps.network.config.data.decoders;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkTypeMapDecoder {

    public HashMap<String, String> decode(JSONArray pJSON) throws Throwable {
        HashMap<String, String> map = new HashMap<>();
        int count = pJSON.length();
        for (int i = 0; i < count; i++) {
            try{
                JSONObject jsonLink = pJSON.getJSONObject(i);
                // Entries lacking either key are skipped, and an element that is not an object is
                // dropped by the empty catch. A repeated type keeps the last URL, so types a→x
                // then a→y give {a=y}.
                if (jsonLink.has("type") && jsonLink.has("imageURL")) {
                    map.put(jsonLink.optString("type"), jsonLink.optString("imageURL"));
                }
            }catch (Exception e){ }
        }
        return map;
    }
}
