/*
 * Turns a JSON array of objects into a map from each type to its imageURL.
 */
package com.cybero.apps.network.config.data.decoders;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkTypeMapJSONDecoder {
    public HashMap<String, String> decode(JSONArray json) throws RuntimeException {
        try {
            HashMap<String, String> data = new HashMap<String, String>();
            // A null array throws here and is rethrown as a RuntimeException.
            int len = json.length();

            for (int i = 0; i < len; i++) {
                try {
                    JSONObject obj = json.getJSONObject(i);

                    // Entries lacking either key are skipped, and per-entry failures such as a
                    // non-object element are ignored. A repeated type keeps the last imageURL, so
                    // type a with x followed by type a with y gives {a=y}.
                    if (obj.has("type") && obj.has("imageURL")) {
                        data.put(obj.optString("type"), obj.optString("imageURL"));
                    }
                }
                catch (Exception ignore){}
            }

            return data;
        } catch (Throwable e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
